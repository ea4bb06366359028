/*
 * Binds an email to an account and signs in with the result. The reply from ApiService.bindEmail
 * is given the locally supplied password, its uid, account and password are written to the
 * SP_WX_QUICKLY_* preferences, and its user info is saved to AccountStore. The view then enters
 * certification if an idcard is returned, or finishes login otherwise. Failures get no handling
 * here beyond PCallBack's own.
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.EmptyCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.SPutils;

public class QuickLoginPresenter extends BasePresenter<EmptyCallback> {
    public void quickLogin(String email, String account, final String password) {
        final EmptyCallback view = getView();
        if (view == null) {
            return;
        }

        ApiService.bindEmail(email, account, password, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    // This runs before the preference writes, so SP_WX_QUICKLY_PWD stores the
                    // password passed in, not any value from the server.
                    data.setPassword(password);
                    SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_QUICKLY_UID", data.getUid());
                    SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_QUICKLY_ACCOUNT", data.getAccount());
                    SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_QUICKLY_PWD", data.getPassword());
                    AccountStore.getInstance().saveAccount(data.getUserInfo());
                    if (!TextUtils.isEmpty(data.getIdcard())) {
                        view.updateServerData(data);
                        view.onCertificationRequired(data.getUserInfo());
                    } else {
                        view.onLoginSucceed(data);
                    }
                }
            }
        });

    }
}
