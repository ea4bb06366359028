/*
 * Handles quick registration and fetching guest credentials. register first checks that both
 * fields are non-empty, the account is 5 to 60 characters and the password is 6 to 30. It then
 * calls ApiService.register and, on success, shows PSDKHelper's screenshot UI for the new account,
 * and the view's handleLoginSuccess runs only when that UI is dismissed. fetchGuestAccount only
 * passes a generated account and password to the view through notifyResult and does not register
 * them.
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.AccountCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.callback.PScreenShotUIListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.GuestStatus;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PTools;

/**
 * 快速注册/游客账号的注册
 */
public class RegisterPresenter extends BasePresenter<AccountCallback> {

    public void register(final String account, final String password) {
        final AccountCallback view = getView();

        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            // Empty input is reported through the view, while the length errors below use a toast
            // instead.
            view.notifyMessage("账号或密码不能为空");
            return;
        }
        // The bounds are inclusive, so lengths 5 and 60 pass while 4 and 61 are rejected.
        if (account.length() < 5 || account.length() > 60) {
            PTools.showToast(PSDKHelper.getActivity(), "账号长度不能小于5位,大于60位");
            return;
        }
        if (password.length() < 6 || password.length() > 30) {
            PTools.showToast(PSDKHelper.getActivity(), "密码长度不能小于6位,大于30位");
            return;
        }
        LogUtils.d("Point", "Registration begins");
        //快速注册
        ApiService.register(account, password, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(final ServerData data) {
                if (data != null) {
                    LogUtils.d("Point", "Registration success");

                    if (getView() != null) {
                        // Login completion is deferred to onDismiss, which uses the view captured
                        // at the start rather than a fresh getView().
                        PSDKHelper.getInstance().screenShotUI(data.getAccount(), password, false, new PScreenShotUIListener() {
                            @Override
                            public void onDismiss() {
                                view.handleLoginSuccess(data);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                AccountCallback view = getView();
                if (view == null) {
                    return;
                }
                // Failure passes an empty message to notifyMessage, after the base handling and
                // only when a view is attached.
                view.notifyMessage("");
            }

        });
    }

    /**
     * 获取游客账号
     */
    public void fetchGuestAccount() {
        final AccountCallback view = getView();
        if (view == null) {
            return;
        }
        ApiService.getGuestAccount(new PCallBack<GuestStatus>() {
            @Override
            public void onSuccess(GuestStatus body) {
                if (body != null && getView() != null) {
                    getView().notifyResult(body.getAccount(), body.getPassword());
                }
            }
        });
    }
}
