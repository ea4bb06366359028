/*
 * Login callback receiving ServerData, a failed session login, or a request to retry.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;
import com.wx.sdk.model.ServerData;

public interface ServerCallback extends LoginCallback {

    void onServerData(ServerData data);

    void onSessionLoginFailed();

    void onRetry();
}
