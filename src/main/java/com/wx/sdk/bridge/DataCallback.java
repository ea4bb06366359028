package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface DataCallback extends LoginCallback {

    void onDetail(String eventDetail);

    void onData(String event, String code, String message);
}
