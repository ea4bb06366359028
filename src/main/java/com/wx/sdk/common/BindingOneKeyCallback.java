/*
 * Runs the one-key phone screen that offers a tourist account a mobile binding in the middle of
 * login. A token is sent to quickBindMobile with the uid from the stored login reply, and
 * BindingSuccessCallback finishes login from the result. On code 1011, login completes without a
 * binding: a reply with an id card goes through certification via handleCertifiedLogin, and any
 * other reply goes straight to handleLoginSuccess. Other failures and the other-phone button open
 * the manual BindingMobilePage with the same reply and mobile number.
 */
package com.wx.sdk.common;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.platform.callback.WXOnekeyCallback;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;

public class BindingOneKeyCallback implements WXOnekeyCallback {
    public final PSDKHelper helper;

    public final ServerData serverData;

    public final String mobileNumber;

    public final PAlertManager manager;

    /**
     * All four arguments are kept so that later callbacks can resume login or reopen the binding
     * page without a new server call.
     */
    public BindingOneKeyCallback(PSDKHelper pSDKHelper, ServerData serverData, String mobileNumber, PAlertManager manager) {
        this.helper = pSDKHelper;
        this.serverData = serverData;
        this.mobileNumber = mobileNumber;
        this.manager = manager;
    }

    @Override
    public void onSuccess(String token) {
        // The uid is taken from the login reply held here, not from the current user.
        ApiService.quickBindMobile(token, serverData.getUid(), new BindingSuccessCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        if (code == 1011) {
            // A non-empty id card selects certification; BindingSuccessCallback.onSuccess makes
            // the same split but reads the id card from its own reply.
            if (!TextUtils.isEmpty(serverData.getIdcard())) {
                PSDKHelper.handleCertifiedLogin(helper, serverData.getUserInfo(), serverData);
            } else {
                //非防沉迷账号登陆,则直接返回
                PSDKHelper.handleLoginSuccess(helper, serverData);
            }
        } else {
            // Any code other than 1011 falls back to the manual page with the original reply, so
            // login can still continue from there.
            PSDKHelper.getInstance().bindingMobileUI(serverData, mobileNumber);
        }
        manager.dissmissLoadingView();
    }

    @Override
    public void onClickHelp() {

    }

    @Override
    public void onClickKefu() {

    }

    @Override
    public void onClickAccount() {

    }

    @Override
    public void onClickOtherPhone() {
        // Here the binding page opens before the one-key screen is closed, which is the reverse of
        // the order in BindOneKeyCallback.
        PSDKHelper.getInstance().bindingMobileUI(serverData, mobileNumber);
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onClickVisitor() {
    }

    @Override
    public void onAuthViewShow(int code, String msg) {
        LogUtils.e("Point", "onAuthViewShow... code:msg ===> " + mobileNumber + " : " + code + ":" + msg);
        // Code 1000 only dismisses the loading view; code 1011 and all other codes follow the same
        // branches as onFail.
        if (code == 1011) {
            if (!TextUtils.isEmpty(serverData.getIdcard())) {
                PSDKHelper.handleCertifiedLogin(helper, serverData.getUserInfo(), serverData);
            } else {
                //非防沉迷账号登陆,则直接返回
                PSDKHelper.handleLoginSuccess(helper, serverData);
            }
        } else if (code != 1000) {
            PSDKHelper.getInstance().bindingMobileUI(serverData, mobileNumber);
        }
        manager.dissmissLoadingView();
    }
}
