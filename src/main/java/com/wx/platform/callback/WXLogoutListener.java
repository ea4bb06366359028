/*
 * Reports whether a logout succeeded, or failed with a message.
 */
package com.wx.platform.callback;

public interface WXLogoutListener {
    void onLogoutSuccess();

    void onLogoutFailure(String msg);
}
