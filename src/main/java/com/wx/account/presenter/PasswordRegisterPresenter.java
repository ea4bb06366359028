/*
 * Registers a new account with a chosen password and saves the returned user info with that
 * password. It then routes the view in priority order: certification when an idcard comes back,
 * the tourist prompt when isRemind() is set, and plain login success otherwise.
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.TextCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.LogUtils;

public class PasswordRegisterPresenter extends BasePresenter<TextCallback> {
    public void registerWithPassword(String account, final String password) {
        final TextCallback view = getView();
        if (view == null) {
            return;
        }

        ApiService.register(account, password, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    LogUtils.d("Point", "Registration success");
                    UserInfo info = data.getUserInfo();
                    // The password is set on the UserInfo before saving, so the store holds the
                    // password typed at registration.
                    info.setPassword(password);
                    AccountStore.getInstance().saveAccount(info);
                    if (!TextUtils.isEmpty(data.getIdcard())) {
                        view.updateServerData(data);
                        view.onCertificationRequired(data.getUserInfo());
                    } else if (data.isRemind()) {
                        // The string "loginUI" is passed unchanged as the second argument of
                        // onTouristLogin.
                        view.onTouristLogin(data, "loginUI");
                    } else {
                        view.onLoginSucceed(data);
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                TextCallback view = getView();
                if (view == null) {
                    return;
                }
                // Failure clears the view's text with onText(""), using a fresh getView() and
                // doing nothing when no view is attached.
                view.onText("");
            }

        });
    }
}
