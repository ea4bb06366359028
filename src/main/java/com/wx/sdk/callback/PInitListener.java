/*
 * Reports initialisation succeeding or failing, each with a message.
 */
package com.wx.sdk.callback;

public interface PInitListener {
    void onInitSuccess(String msg);

    void onInitFailure(String msg);
}
