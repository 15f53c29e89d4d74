package com.zenlenix.client.fragment;

import android.content.Context;

public class WebViewFragment$WebAppInterface {
    final WebViewFragment fragment;
    Context context;

    WebViewFragment$WebAppInterface(WebViewFragment fragment, Context c) {
        this.fragment = fragment;
        this.context = c;
    }
}
