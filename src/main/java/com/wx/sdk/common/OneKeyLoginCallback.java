/*
 * Drives the one-key phone login screen opened by PSDKHelper.showOneKeyLoginView and routes its
 * buttons to other login screens. A received token closes the screen and goes through the captcha
 * step. CaptchaTokenCallback then calls loginWithToken, which sends the token to quickPhoneLogin
 * with MobileLoginCallback. The visitor button either offers a saved tourist account or, after the
 * captcha, requests a new guest account that TouristLoginCallback handles. The source string
 * travels into every retry so reopened screens keep it, and failures and view results dismiss the
 * loading view the caller created.
 */
package com.wx.sdk.common;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.account.store.AccountStore;
import com.wx.ui.HelpUI;
import com.wx.platform.callback.WXOnekeyCallback;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.DeviceUtils;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.SPutils;

import java.util.List;

public class OneKeyLoginCallback implements WXOnekeyCallback {
    public final PSDKHelper helper;

    public final String source;

    public final PAlertManager manager;

    /**
     * helper and source are read by the captcha, tourist and retry callbacks to reopen this same
     * screen; the manager owns the loading view shown by the caller.
     */
    public OneKeyLoginCallback(PSDKHelper helper, String source, PAlertManager manager) {
        this.helper = helper;
        this.source = source;
        this.manager = manager;
    }

    /**
     * Static entry used by CaptchaTokenCallback after a passed captcha.
     */
    public static void loginWithTokenStatic(OneKeyLoginCallback callback, String token) {
        callback.loginWithToken(token);
    }

    @Override
    public void onSuccess(String token) {
        LogUtils.e("Point", "showOnekeyLoginUi... token received ===> " + source);
        // The screen is closed before the captcha shows; a failed captcha reopens it through
        // showOneKeyLoginView.
        WXOneKeyPlugin.getInstance().finishAuthUI();
        helper.showCaptchaUI(new CaptchaTokenCallback(this, token));
    }

    public final void loginWithToken(String token) {
        // The empty second argument is passed to quickPhoneLogin as it is.
        ApiService.quickPhoneLogin(token, "", new MobileLoginCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        LogUtils.e("Point", "showOnekeyLoginUi... code:msg ===> " + source + " : " + code + ":" + msg);
        if (code == 1011) {
            // On code 1011 the screen depends on the agreed flag: not yet agreed opens the account
            // login dialog, agreed opens account switching.
            if (!SPutils.getUtils(PSDKHelper.getActivity()).getBoolean("SP_WX_AGREED", false)) {
                PSDKHelper.getInstance().mobileRegisterUI();
            } else {
                PSDKHelper.getInstance().switchAccountUI();
            }
        } else if (source.toLowerCase().equals("mobileregisterui")) {
            PSDKHelper.getInstance().mobileRegisterUI();
        }
        manager.dissmissLoadingView();
    }

    @Override
    public void onClickHelp() {
        LogUtils.e("Point", "点击了帮助...");
        PSDKHelper.getInstance().showHelpUI(HelpUI.HelpMode.ONKEY_LOGIN);
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onClickKefu() {
        // The page is built from the pay base url, the site from InitInfo and the device id; the
        // one-key screen stays open.
        String url = PSDKHelper.getPAYUrl() + "/help/index?site=" + PSDKHelper.getInitInfo().getSite() + "&device=" + DeviceUtils.getDeviceId(PSDKHelper.getActivity());
        LogUtils.e("Point", "KEFU url ===> " + url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            PSDKHelper.getActivity().startActivity(intent);
        } catch (Exception e) {
            PSDKHelper.getInstance().loadUrl(url);
        }
    }

    @Override
    public void onClickAccount() {
        PSDKHelper.getInstance().loginUI();
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onClickOtherPhone() {
        PSDKHelper.getInstance().mobileRegisterUI();
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onClickVisitor() {
        // The tourist uid is only set after a guest account was later bound to a phone, and it is
        // matched against the saved normal accounts.
        String touristUid = SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_TOURIST_UID", "");
        if (!TextUtils.isEmpty(touristUid)) {
            List<UserInfo> userInfos = AccountStore.getInstance().getNormalAccounts();
            if (userInfos != null) {
                for (final UserInfo user : userInfos) {
                    if (user != null && touristUid.equals(user.getUid())) {
                        // The first matching account shows the tourist tip dialog and stops here,
                        // with no captcha.
                        PSDKHelper.getInstance().showTouristAccountTipUI(user);
                        WXOneKeyPlugin.getInstance().finishAuthUI();
                        return;
                    }
                }
            }
        }

        // With no stored tourist uid or no match, the screen closes and the captcha gates a new
        // guest account.
        WXOneKeyPlugin.getInstance().finishAuthUI();
        helper.showCaptchaUI(new CaptchaVisitorCallback(this));

    }

    public static void touristLoginStatic(OneKeyLoginCallback callback) {
        callback.touristLogin();
    }

    public final void touristLogin() {
        // The screen is closed right after the request is sent, without waiting for the reply.
        ApiService.getDefaultAccount(new TouristLoginCallback(this));
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onAuthViewShow(int code, String msg) {
        LogUtils.e("Point", "onAuthViewShow... code:msg ===> " + source + " : " + code + ":" + msg);
        // Code 1000 only dismisses the loading view; unlike onFail, every other code except 1011
        // opens the account login dialog whatever the source.
        if (code == 1011) {
            if (!SPutils.getUtils(PSDKHelper.getActivity()).getBoolean("SP_WX_AGREED", false)) {
                PSDKHelper.getInstance().mobileRegisterUI();
            } else {
                PSDKHelper.getInstance().switchAccountUI();
            }
        } else if (code != 1000) {
            PSDKHelper.getInstance().mobileRegisterUI();
        }
        manager.dissmissLoadingView();
    }
}
