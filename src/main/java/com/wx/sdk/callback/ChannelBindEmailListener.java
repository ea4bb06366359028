/*
 * Reports whether binding an email succeeded, or failed with a message.
 */
package com.wx.sdk.callback;

public interface ChannelBindEmailListener {
    void wBindEmailSuccess();

    void wBindEmailFailure(String msg);
}
