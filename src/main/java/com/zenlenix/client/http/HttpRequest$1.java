package com.zenlenix.client.http;

class HttpRequest$1 {
}
