package com.zenlenix.client.http;

class HttpRequest$JDHttpClientHandler {
    public static final HttpRequest instance = new HttpRequest();
}
