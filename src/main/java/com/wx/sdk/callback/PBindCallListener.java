/*
 * Reports a binding succeeding with a uid, or failing with a message.
 */
package com.wx.sdk.callback;

public interface PBindCallListener {
    void onBindSucceed(String uid);

    void onBindFailure(String msg);
}
