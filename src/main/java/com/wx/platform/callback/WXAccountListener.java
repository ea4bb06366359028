/*
 * Tells the game its account was logged out or play time ended.
 */
package com.wx.platform.callback;

/**
 * onTimeOver: the anti-addiction play time has run out.
 */
public interface WXAccountListener {
    void onAccountLogout();

    void onTimeOver();
}
