package com.zenlenix.client.online.result;

/**
 * Envelope of every Layer A answer: {code, message, result}. Subclasses add their own "result".
 * Code 0 means success.
 */
public class BaseResult {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "BaseResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
