/*
 * Login callback delivering a detail message, or phone, account and message together.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface DataCallback extends LoginCallback {

    void onDetail(String message);

    void onData(String phone, String account, String message);
}
