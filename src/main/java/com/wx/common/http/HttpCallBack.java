/*
 * Implemented by callers of the core client. For each execute, that client posts exactly one of
 * these two methods.
 */
package com.wx.common.http;

/**
 * Result of a com.wx.core.http.HttpClient request, delivered on the main thread: onComplete for
 * any HTTP reply, onError when no reply came.
 */
public interface HttpCallBack {
    void onComplete(Response response);

    void onError(Throwable e);
}
