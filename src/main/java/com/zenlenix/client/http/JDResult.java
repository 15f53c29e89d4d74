/*
 * Server reply envelope: numeric code, message and typed payload, with success derived from the
 * code.
 */
package com.zenlenix.client.http;

import java.io.Serializable;

public class JDResult<T> implements Serializable {

    private String message;
    //code 0成功 1失败
    private int code;
    //请求返回值
    private T result;
    //是否请求成功
    private boolean success;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public boolean isSuccess() {
        // Recomputed from code on every call, so setCode is always reflected; a fresh instance has
        // code 0 and reports success.
        success = code == 0;
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
