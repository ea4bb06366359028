/*
 * Passes the UserInfo chosen by a click.
 */
package com.wx.sdk.callback;

import com.wx.sdk.model.UserInfo;

public interface PPopCallBack {
    void onClick(UserInfo userInfo);
}
