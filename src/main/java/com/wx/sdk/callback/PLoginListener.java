/*
 * Login outcomes: onChannelLogin, a UserEntity on success, or a failure message.
 */
package com.wx.sdk.callback;

import com.wx.sdk.model.UserEntity;

public interface PLoginListener {
    void onChannelLogin();

    void onLoginSuccess(UserEntity userEntity);

    void onLoginFailure(String msg);
}
