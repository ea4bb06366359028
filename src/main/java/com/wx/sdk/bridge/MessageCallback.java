package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;
import com.wx.sdk.model.Message;

public interface MessageCallback extends LoginCallback {

    void onCancel();

    void onError(String errorMessage);

    void onMessage(Message message);
}
