package com.zenlenix.client.fragment;

class WebViewFragment$1 {}
