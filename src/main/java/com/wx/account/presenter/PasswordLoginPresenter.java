/*
 * Signs in with an account and password typed by the user. Empty fields show a localized toast.
 * Otherwise the credentials are put in PSDKHelper before the request, and on success the login
 * flags switch to account login. The saved user info keeps the real password only when
 * rememberPassword is true. The view then goes to certification when an idcard comes back, or
 * finishes login.
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.account.base.BaseView;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.PasswordLoginView;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PTools;

public class PasswordLoginPresenter extends BasePresenter<PasswordLoginView> {
    public void login(final String account, final String password, final boolean rememberPassword) {
        final PasswordLoginView view = getView();
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(),
                    "p_c_please_please_input_account_or_password"));
            return;
        }

        LogUtils.d("Point", "Login start");

        // These values are written before the request, so they stay in PSDKHelper even when the
        // login fails.
        PSDKHelper.account = account;
        PSDKHelper.password = password;

        ApiService.login(account, password,"", "", new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    // The flags change before the view check, so they are updated even if the view
                    // has detached by the time the reply arrives.
                    PSDKHelper.isVisitor = false;
                    PSDKHelper.isAccount = true;
                    PSDKHelper.hadLoginFB = false;
                    PSDKHelper.hadLoginGG = false;
                    LogUtils.d("Point", "Login success");

                    BaseView currentView = getView();
                    if (currentView == null) {
                        return;
                    }
                    if (rememberPassword) {
                        data.setPassword(password);
                    } else {
                        // Without rememberPassword, the literal "no" replaces the password in what
                        // AccountStore saves, so readers of saved accounts see "no" rather than an
                        // empty value.
                        data.setPassword("no");
                    }
                    /**
                     * 保存登录账号和密码(用户选择保存)
                     */
                    AccountStore.getInstance().saveAccount(data.getUserInfo());
                    if (!TextUtils.isEmpty(data.getIdcard())) {
                        currentView.updateServerData(data);
                        currentView.onCertificationRequired(data.getUserInfo());
                    } else {
                        currentView.onLoginSucceed(data);
                    }

                }
            }

        });

    }
}
