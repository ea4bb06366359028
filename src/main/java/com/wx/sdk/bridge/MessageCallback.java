/*
 * Login callback for cancellation, a mobile number bound to a uid, or a Message object.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;
import com.wx.sdk.model.Message;

public interface MessageCallback extends LoginCallback {

    void onCancel();

    void onMobileBound(String uid);

    void onMessage(Message message);
}
