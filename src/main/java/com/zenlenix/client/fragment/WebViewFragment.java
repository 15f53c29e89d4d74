/*
 * Shows one WebView screen that loads the address from WebUtil.getUrl(holderAct) and reports page
 * start and end to MobclickAgent as the fragment resumes and pauses. getContentView inflates the
 * layout and passes it to initWebView, which enables JavaScript, binds a WebAppInterface for page
 * scripts and installs MyWebViewClient before loading the address. From then on the client catches
 * each navigation the page starts and sends it to a new WebViewActivity, so this view stays on the
 * first page.
 */
package com.zenlenix.client.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zenlenix.client.R;
import com.zenlenix.client.util.WebUtil;
import com.umeng.analytics.MobclickAgent;
import android.content.Intent;
import android.webkit.WebViewClient;
import com.zenlenix.client.activity.WebViewActivity;
import android.content.Context;

public class WebViewFragment extends BaseFragment {

    private WebView webView;

    /**
     * The body is empty and super is not called, so nothing is written to outState here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Page scripts reach the bound object under the global name "Android".
        webView.addJavascriptInterface(new WebAppInterface(this, holderAct), "Android");
        webView.setWebViewClient(new MyWebViewClient(this));

        System.out.println(WebUtil.getUrl(holderAct));
        webView.loadUrl(WebUtil.getUrl(holderAct));
    }

    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, null);
        initWebView(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same TAG, so each reported page interval
        // runs from resume to pause.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    static class MyWebViewClient extends WebViewClient {
        final WebViewFragment fragment;

        MyWebViewClient(WebViewFragment fragment) {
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
            // Returning true tells the WebView not to load the URL itself; the new activity gets
            // it in the "url" extra instead.
            return true;
        }
    }

    /**
     * Holds the owning fragment and the context it was built with (holderAct here) for calls made
     * from page scripts.
     */
    public static class WebAppInterface {
        final WebViewFragment fragment;
        Context context;

        WebAppInterface(WebViewFragment fragment, Context c) {
            this.fragment = fragment;
            this.context = c;
        }
    }
}
