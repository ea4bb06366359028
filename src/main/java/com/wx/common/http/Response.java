/*
 * Immutable holder that the core client builds after reading the whole body. It can therefore be
 * handed to the main thread after the OkHttp reply is closed. code is the HTTP status, and message
 * is the status line's reason text.
 */
package com.wx.common.http;

/**
 * An HTTP reply with its body read as text.
 */
public class Response {
    private final int code;
    private final String message;
    private final String body;

    public Response(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    /** true for a 2xx status */
    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
