/*
 * Reports whether an authentication was cancelled or succeeded, with a message.
 */
package com.wx.platform.callback;

public interface WXAuthenticateCallListener {
    void onAuthenticationCancel();

    void onAuthenticationSucceed(String msg);
}
