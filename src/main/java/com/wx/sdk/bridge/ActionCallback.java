/*
 * Login callback for code and reset outcomes: send failed, sent, reset succeeded, empty reply.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface ActionCallback extends LoginCallback {

    void onSendCodeFailed();

    void onEmptyResetReply();

    void onResetSucceed(String message);

    void onCodeSent(String message);
}
