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

public class WebViewFragment extends BaseFragment {

    private WebView webView;

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.wv);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebViewFragment$WebAppInterface(this, holderAct), "Android");
        webView.setWebViewClient(new WebViewFragment$MyWebViewClient(this));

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
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }
}
