/*
 * Login callback that reports an account and password pair, or a message.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface AccountCallback extends LoginCallback {

    void notifyResult(String account, String password);

    void notifyMessage(String message);
}
