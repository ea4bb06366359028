/*
 * Callbacks through which login logic reports to its view: keep fresh server data, switch to the
 * tourist or certification flow, show a notice, or finish a successful login.
 */
package com.wx.login.ui;

import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserInfo;

public interface LoginCallback {

    /**
     * In AbstractLoginView, a null argument leaves the cached data unchanged.
     */
    void updateServerData(ServerData serverData);

    /**
     * 显示游客登录界面
     */
    void onTouristLogin(ServerData serverData, String account);


    /**
     * 需要防沉迷
     */
    void onCertificationRequired(UserInfo userInfo);


    /**
     * @see #handleLoginSuccess(ServerData)
     */
    void onLoginSucceed(ServerData serverData);

    /**
     * 显示提示信息
     */
    void showNotice(String notice);

    /**
     * 登陆成功后的处理
     *
     * @param serverData {@link com.wx.sdk.model.ServerData}
     */
    void handleLoginSuccess(ServerData serverData);
}
