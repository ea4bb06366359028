/*
 * Tells a user whose stored account is bound to a phone number that they can log in directly or
 * play as a guest. Each button first needs a passing captcha. It then starts a network request and
 * closes the dialog: loginWithAccount resumes the stored session through ApiService.login, and
 * loginAsTourist fetches a new default guest account. A success saves the account in AccountStore
 * and hands the result to the base-class login steps. A session failure with an error code below
 * 4000 calls showBindingOptions. No presenter is used, so both factory methods return null.
 */
package com.wx.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wx.api.ApiService;
import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;
import com.wx.account.store.AccountStore;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.callback.PCaptchaResultListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;

/**
 * 游客账号提示,显示账号已绑定的手机号
 */
public class TouristAccountTipDialog extends AbstractLoginView implements View.OnClickListener {

    /**
     * Final and set once by the constructor. The login and binding methods read the account, uid
     * and session id from it.
     */
    public final UserInfo userInfo;
    public TextView tipText;
    public Button createButton;
    public Button continueButton;

    public TouristAccountTipDialog(UserInfo userInfo) {
        this.userInfo = userInfo;

        // Accounts of 11 or more characters are masked as first three, ****, last four; shorter
        // accounts leave the layout's own text.
        if (tipText != null && userInfo != null) {
            if (userInfo.getAccount().length() >= 11) {
                String phoneResult = userInfo.getAccount().substring(0, 3) + "****"
                        + userInfo.getAccount().substring(userInfo.getAccount().length() - 4);

                tipText.setText("您已绑定手机号" + phoneResult + ";\n点击直接登录，立即进入游戏;\n"
                        + "点击游客，进入游客模式。");
            }
        }
    }

    @Override
    public String getLayoutName() {
        return "p_tourist_account_tip";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public LoginCallback createView() {
        return null;
    }

    @Override
    public void onTitleClicked() {
        dismissDialog();
    }

    @Override
    public void onViewBound() {
        createButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == createButton.getId()) {

            // dismissDialog runs right after the request starts, so its callbacks arrive after
            // this dialog has closed. A failed captcha leaves the dialog open.
            PSDKHelper.getInstance().showCaptchaUI(new PCaptchaResultListener() {
                @Override
                public void onResultCallback(boolean result, String captcha) {
                    if (result) {
                        loginAsTourist();
                        dismissDialog();
                    }
                }
            });

        } else if (id == continueButton.getId()) {

            PSDKHelper.getInstance().showCaptchaUI(new PCaptchaResultListener() {
                @Override
                public void onResultCallback(boolean result, String captcha) {
                    if (result) {
                        loginWithAccount();
                        dismissDialog();
                    }
                }
            });

        }
    }

    @Override
    public void onPrepare() {
        tipText = (TextView) dialog.findViewByName("p_tv_content");
        createButton = (Button) dialog.findViewByName("p_bt_create");
        continueButton = (Button) dialog.findViewByName("p_bt_continue");

    }

    /**
     * 登录该账号
     */
    public final void loginWithAccount() {
        //点击继续,是登录账号,根据服务端的返回值,进行其他处理:
        LogUtils.d("Point", "session start");
        // The password argument is empty; the uid and session id carry the login.
        ApiService.login(userInfo.getAccount(), "",
                userInfo.getUid(), userInfo.getSessionid(),
                new PCallBack<ServerData>() {
                    @Override
                    public void onSuccess(ServerData data) {
                        AccountStore.getInstance().saveAccount(data.getUserInfo());
                        // After saving: a non-empty idcard goes to certification first, isRemind
                        // goes to the tourist flow with the oneKeyUI target, and anything else is
                        // a plain login success.
                        if (!TextUtils.isEmpty(data.getIdcard())) {
                            updateServerData(data);
                            onCertificationRequired(data.getUserInfo());
                        } else {
                            if (data.isRemind()) {
                                onTouristLogin(data, "oneKeyUI");
                            } else {
                                onLoginSucceed(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpStatus stateInfo) {
                        super.onFailure(stateInfo);
                        // Codes of 4000 and above get only the handling in super.onFailure.
                        if (stateInfo.getData().getErrorcode() < 4000) {
                            //显示登录注册界面
                            showBindingOptions();
                        }
                    }
                });
    }


    /**
     * 游客模式登录
     */
    public final void loginAsTourist() {
        // No onFailure override here, so a failure gets only the PCallBack default handling and no
        // screen change.
        ApiService.getDefaultAccount(new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                //获取游客的uid
                SPutils.getUtils(PSDKHelper.getActivity())
                        .putString("SP_WX_TOURIST_UID_NO_PHONE", serverData.getUid());

                AccountStore.getInstance().saveAccount(serverData.getUserInfo());
                LogUtils.d("Point", "Default login success");
                onTouristLogin(serverData, "mobileUI");

            }
        });
    }

    /**
     * 绑定账号
     */
    public final void showBindingOptions() {
        //判断账号是否是一个手机号
        if (userInfo != null) {
            // Phone-number accounts go to the mobile one-key screen, others to normal login.
            if (PTools.checkPhoneNumber(userInfo.getAccount())) {
                PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
            } else {
                PSDKHelper.getInstance().loginUI();
            }
        } else {
            //没有账号时进入手机注册登录
            PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
        }
    }
}
