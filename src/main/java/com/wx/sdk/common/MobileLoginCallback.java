/*
 * Handles the reply to quickPhoneLogin, the phone-token login started by
 * OneKeyLoginCallback.loginWithToken. A null reply goes back to that callback's onFail. Otherwise
 * the local flags are set, the account is saved and the flow splits on the id card. Without an id
 * card, login completes at once with the listener, the welcome dialog and the infant timer. With
 * one, certification runs first, and the game's login listener is told on success or on cancel. A
 * request failure opens the account login dialog.
 */
package com.wx.sdk.common;

import android.text.TextUtils;

import com.wx.account.store.AccountStore;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.SPutils;

public class MobileLoginCallback extends PCallBack<ServerData> {
    public final OneKeyLoginCallback oneKeyCallback;

    public MobileLoginCallback(OneKeyLoginCallback oneKeyloginCallback) {
        this.oneKeyCallback = oneKeyloginCallback;
    }

    @Override
    public void onSuccess(final ServerData serverData) {
        if (serverData == null) {
            // Code 0 is not 1011, so onFail only reopens the login UI when the source lower-cases
            // to "mobileregisterui", then dismisses the loading view; the one-key screen is not
            // closed here.
            oneKeyCallback.onFail(0, "登陆失败");
            return;
        }
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_ONEKEY_USERD", true);
        // Agreed true with self-check false hides the agreement links on later one-key screens.
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_AGREED", true);
        SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
        serverData.setIsmobile(true);
        serverData.setAccount(serverData.getAccount());
        AccountStore.getInstance().saveAccount(serverData.getUserInfo());
        // An empty id card takes the direct path below; a non-empty one goes through
        // certification.
        if (TextUtils.isEmpty(serverData.getIdcard())) {
            LogUtils.d("Point", "Mobile login success");
            //非防沉迷账号登陆,则直接返回
            PLoginListener loginListener = PSDKHelper.getLoginListener();
            if (loginListener != null) {
                loginListener.onLoginSuccess(serverData.getUserEntity());
            }
            WXOneKeyPlugin.getInstance().finishAuthUI();
            // The welcome dialog opens without auto-login, after the listener has received the
            // user entity.
            PSDKHelper.getInstance().welcomeUI(serverData.getUserEntity(), false);
            // startTimer ignores null infant data. An ltime of 0 shows a message whose button ends
            // the process.
            PSDKHelper.getInstance().startTimer(serverData.getInfant());
            // The notice is only shown when there is infant data, an activity and non-empty notice
            // text.
            if (serverData.getInfant() != null && PSDKHelper.getActivity() != null && !TextUtils.isEmpty(serverData.getInfant().getNotice())) {
                PAlertManager.showMessageOK(PSDKHelper.getActivity(), serverData.getInfant().getNotice(), null);
            }
            return;
        }
        // Marks that the certification is part of login; pay() sets the flag to false before it
        // starts its own certification.
        PSDKHelper.isLoginCertification = true;
        // certification() returns silently when the activity or nowLoginUser is null, and in that
        // case neither listener method below runs.
        PSDKHelper.getInstance().certification(serverData.getUserInfo().getUid(),
                serverData.getUserInfo().getIdcard(), new PAuthenticationCallListener() {
                    @Override
                    public void onAuthenticationSucceed(String info) {
                        PLoginListener loginListener = PSDKHelper.getLoginListener();
                        if (loginListener != null && serverData.getUserInfo() != null) {
                            loginListener.onLoginSuccess(serverData.getUserInfo().getUserEntity());
                        }
                    }

                    @Override
                    public void onAuthenticationCancel() {
                        if (serverData != null && serverData.getInfant() != null) {
                            PSDKHelper.getInstance().startTimer(serverData.getInfant());
                            if (PSDKHelper.getActivity() != null && !TextUtils.isEmpty(serverData.getInfant().getNotice())) {
                                PAlertManager.showMessageOK(PSDKHelper.getActivity(), serverData.getInfant().getNotice(), null);
                            }
                        }
                        PLoginListener loginListener = PSDKHelper.getLoginListener();
                        if (loginListener != null && serverData.getUserInfo() != null) {
                            loginListener.onLoginSuccess(serverData.getUserInfo().getUserEntity());
                        }
                    }
                });
        // Runs right after certification is requested, without waiting for its outcome.
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onFailure(HttpStatus httpStatus) {
        // mobileRegisterUI opens the account login dialog; PCallBack's own failure handling runs
        // last.
        PSDKHelper.getInstance().mobileRegisterUI();
        WXOneKeyPlugin.getInstance().finishAuthUI();
        super.onFailure(httpStatus);
    }
}
