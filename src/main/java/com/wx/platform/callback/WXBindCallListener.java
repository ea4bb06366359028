/*
 * Reports the result of an account binding, each side carrying a message.
 */
package com.wx.platform.callback;

public interface WXBindCallListener {
    void onBindFailure(String msg);

    void onBindSucceed(String msg);
}
