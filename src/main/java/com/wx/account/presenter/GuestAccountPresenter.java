/*
 * Handles guest accounts. guestLogin fetches a freshly generated account, stores it in PSDKHelper
 * and immediately registers it through registerAccount. login signs in with existing guest
 * credentials, and sessionLogin resumes by uid and session id. The login paths reset PSDKHelper's
 * static login-type flags (visitor on, account and third-party flags off) and save user info to
 * AccountStore before handing ServerData to the ServerCallback view. Errors and failures in login,
 * guestLogin and registerAccount all end in view.onRetry().
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.ServerCallback;
import com.wx.sdk.callback.ChannelBindEmailListener;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.GuestStatus;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;
import okhttp3.Request;

/**
 * 游客登录
 */
public class GuestAccountPresenter extends BasePresenter<ServerCallback> implements ChannelBindEmailListener {
    /**
     * 游客登录
     */
    public void login(String account, final String password) {
        final ServerCallback view = getView();
        if (view == null) {
            return;
        }

        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            PTools.showToast(PSDKHelper.getActivity(), "账号或密码不能为空");
            return;
        }

        LogUtils.d("Point", "Login start");

        // Empty uid and session accompany the credential login, whereas sessionLogin sends an
        // empty password instead.
        ApiService.login(account, password,"", "", new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                // The flags are reset before the null check, so even a null reply leaves the
                // session marked as a visitor login.
                PSDKHelper.isVisitor = true;
                PSDKHelper.isAccount = false;
                PSDKHelper.hadLoginFB = false;
                PSDKHelper.hadLoginGG = false;
                if (data != null) {
                    LogUtils.d("Point", "Login success");
                    data.setPassword(password);
                    /**
                     * 保存登录账号和密码
                     */
                    if (data.getAccount().contains("@")) {
                        AccountStore.getInstance().saveAccount(data.getUserInfo());
                        view.onLoginSucceed(data);
                    } else {
                        AccountStore.getInstance().saveAccount(data.getUserInfo());
                        view.onLoginSucceed(data);
                    }

                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // onRetry goes to the view captured when login was called, not to whatever view is
                // attached now.
                view.onRetry();
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                view.onRetry();
            }
        });
    }

    /**
     * 以游客身份登录,获取新的账号和密码
     */
    public void guestLogin() {
        final ServerCallback view = getView();
        if (view == null) {
            return;
        }
        ApiService.getGuestAccount(new PCallBack<GuestStatus>() {
            @Override
            public void onSuccess(GuestStatus body) {
                if (body != null) {
                    // The generated credentials are stored in PSDKHelper before registering, and
                    // registerAccount later overwrites them with the server's values.
                    PSDKHelper.account = body.getAccount();
                    PSDKHelper.password = body.getPassword();
                    PSDKHelper.isVisitor = true;
                    PSDKHelper.isAccount = false;
                    PSDKHelper.hadLoginFB = false;
                    PSDKHelper.hadLoginGG = false;
                    /**
                     * 游客登录之前先进行快速注册
                     */
                    registerAccount(body.getAccount(), body.getPassword());
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                view.onRetry();
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                view.onRetry();
            }
        });
    }

    /**
     * There is no up-front view check here, and getView() is checked inside each callback instead.
     */
    public void sessionLogin(final String account, String uid, String sessionId) {
        LogUtils.d("Point", "session start");

        ApiService.login(account, "", uid, sessionId, new PCallBack<ServerData>() {

            @Override
            public void onSuccess(ServerData data) {
                // The data, possibly null, goes straight to handleLoginSuccess, with no flag or
                // store updates.
                if (getView() != null) {
                    getView().handleLoginSuccess(data);
                }
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                if (getView() == null) {
                    return;
                }
                // Only error codes below 4000 reach the view. For example, 1001 calls
                // onSessionLoginFailed, while 4003 gets only the base handling.
                if (errCode.getData().getErrorcode() < 4000) {
                    getView().onSessionLoginFailed();
                }
            }

        });
    }

    public final void registerAccount(final String account, final String password) {
        final ServerCallback view = getView();
        if (view == null) {
            return;
        }
        ApiService.register(account, password, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(final ServerData data) {
                if (data != null) {
                    // PSDKHelper takes the server's password, but data's password is then reset to
                    // the one sent, so SP_WX_QUICKLY_PWD and the saved user info hold the local
                    // password.
                    PSDKHelper.password = data.getPassword();
                    PSDKHelper.account = data.getAccount();
                    LogUtils.d("Point", "Registration success");
                    data.setPassword(password);
                    SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_QUICKLY_UID", data.getUid());
                    SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_QUICKLY_ACCOUNT", data.getAccount());
                    SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_QUICKLY_PWD", data.getPassword());
                    AccountStore.getInstance().saveAccount(data.getUserInfo());
                    // Success is reported through onServerData, not onLoginSucceed.
                    view.onServerData(data);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                view.onRetry();
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                view.onRetry();
            }

        });
    }

    /**
     * Both email-binding listener callbacks are empty, so their results are ignored here.
     */
    @Override
    public void wBindEmailFailure(String idcard) {

    }

    @Override
    public void wBindEmailSuccess() {

    }
}
