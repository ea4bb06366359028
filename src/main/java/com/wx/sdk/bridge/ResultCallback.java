/*
 * Login callback reporting failure with a reason, success with a status, or dismissal.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface ResultCallback extends LoginCallback {

    void onFailure(String reason);

    void onSuccess(String status);

    void onDismiss();
}
