/*
 * Reports whether a channel email binding succeeded, or failed with a message.
 */
package com.wx.platform.callback;

public interface WXChannelBindEmailListener {
    void channelBindEmailSuccess();

    void channelBindEmailFail(String msg);
}
