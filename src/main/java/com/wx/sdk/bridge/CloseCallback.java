/*
 * Login callback telling its listener to close or to go back.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface CloseCallback extends LoginCallback {

    void close();

    void onBack();
}
