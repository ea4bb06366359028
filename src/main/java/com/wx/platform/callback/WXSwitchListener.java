/*
 * Hands the game the user after an account switch, or a failure message.
 */
package com.wx.platform.callback;

import com.wx.platform.model.WXUser;

public interface WXSwitchListener {
    void onSwitchSuccess(WXUser user);

    void onSwitchFailure(String msg);
}
