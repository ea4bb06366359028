/*
 * Delivers the sign-in authorization code, or a failure message.
 */
package com.wx.sdk.callback;

public interface WXCallListener {
    void wxLoginSuccess(String code);

    void wxLoginFailure(String msg);
}
