/*
 * Generic result callback typed by T, with a message on failure.
 */
package com.wx.platform.callback;

public interface WXCommonListener<T> {
    void onSuccess(T result);

    void onFailure(String msg);
}
