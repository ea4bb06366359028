/*
 * Login callback that delivers one text string through onText.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface TextCallback extends LoginCallback {

    void onText(String text);
}
