package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface AccountCallback extends LoginCallback {

    void notifyResult(String status, String message);

    void notifyMessage(String message);
}
