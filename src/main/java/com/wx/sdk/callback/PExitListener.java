/*
 * Reports an exit succeeding or failing, each with a message.
 */
package com.wx.sdk.callback;

public interface PExitListener {
    void onExitSuccess(String msg);

    void onExitFailure(String msg);
}
