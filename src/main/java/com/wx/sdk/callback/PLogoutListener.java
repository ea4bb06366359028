/*
 * Reports a completed logout with a message.
 */
package com.wx.sdk.callback;

public interface PLogoutListener {
    void onLogoutSuccess(String msg);
}
