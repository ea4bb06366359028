/*
 * Reports whether initialisation succeeded, or failed with a message.
 */
package com.wx.platform.callback;

public interface WXInitListener {
    void onInitSuccess();

    void onInitFailure(String msg);
}
