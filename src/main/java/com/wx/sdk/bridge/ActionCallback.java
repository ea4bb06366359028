package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface ActionCallback extends LoginCallback {

    void onStart();

    void onFinish2();

    void onFinishWith(String result);

    void onGo(String target);
}
