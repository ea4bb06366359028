/*
 * Reports an authentication succeeding with its info, or being cancelled.
 */
package com.wx.sdk.callback;

public interface PAuthenticationCallListener {
    void onAuthenticationSucceed(String info);

    void onAuthenticationCancel();
}
