/*
 * Login callback that delivers a single error message string.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface ErrorCallback extends LoginCallback {

    void onErr(String errorMessage);
}
