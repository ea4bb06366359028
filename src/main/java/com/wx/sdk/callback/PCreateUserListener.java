/*
 * Delivers a created user's ids, session and names, or a failure message.
 */
package com.wx.sdk.callback;

public interface PCreateUserListener {
    void onCreateSuccess(String uid, String channelUserName, String sessionid, String channelid, String channelname, String idcard);

    void onCreateFailure(String msg);
}
