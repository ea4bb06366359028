/*
 * Delivers a switch's boolean state, or a failure message.
 */
package com.wx.platform.callback;

public interface WXSwitchBoolListener {
    void onSuccess(boolean switchBool);

    void onFailure(String message);
}
