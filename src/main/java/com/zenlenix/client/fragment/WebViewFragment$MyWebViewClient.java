package com.zenlenix.client.fragment;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenlenix.client.activity.WebViewActivity;

class WebViewFragment$MyWebViewClient extends WebViewClient {
    final WebViewFragment fragment;

    WebViewFragment$MyWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // every link is opened in a separate web view screen
        Intent intent = new Intent(this.fragment.holderAct, WebViewActivity.class);
        intent.putExtra("url", url);
        this.fragment.startActivity(intent);
        return true;
    }
}
