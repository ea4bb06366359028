/*
 * Performs the automatic welcome-screen login from an account, uid, optional password and session
 * id. Success hands ServerData to handleLoginSuccess, and a network error sends the view back. A
 * server failure first shows its message: a dialog for long messages or codes at or above 4000,
 * whose OK turns off auto login, logs out and opens the official login, or a toast otherwise. It
 * then either sends the view back or closes it.
 */
package com.wx.account.presenter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.CloseCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import okhttp3.Request;

public class WelcomePresenter extends BasePresenter<CloseCallback> {
    public void welcomeLogin(final String account,  final String uid, String password, String sessionId) {
        LogUtils.d("Point", "welcome  start");
        final CloseCallback view = getView();
        if (view == null) {
            return;
        }

        // An empty or null password is sent as "", so the request never carries null in that
        // position.
        ApiService.login(account, TextUtils.isEmpty(password) ? "" : password, uid,sessionId, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    LogUtils.d("Point", "welcome success");
                    if (getView() != null) {
                        getView().handleLoginSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                CloseCallback current = getView();
                if (current != null) {
                    current.onBack();
                }
            }

            // These empty overrides replace whatever PCallBack does before and after a request.
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailure(HttpStatus errCode) {
                if (errCode != null) {
                    try {
                        final String msg = errCode.getData().getMsg();
                        boolean longErr = errCode.getData().getLongmsg();
                        int errNum = errCode.getData().getErrorcode();
                        Log.i("wx_Point", "errorcode:" + errNum + ";msg:" + msg);
                        // Either condition triggers the dialog. For example, longmsg true with
                        // code 200 shows it, while longmsg false with code 3999 shows a toast.
                        if (longErr || errNum >= 4000) {
                            PAlertManager.onClickListener clickListener = new PAlertManager.onClickListener() {
                                @Override
                                public void onClick() {
                                    PSDKHelper.getInstance().setIsAutoLogin(false);
                                    PSDKHelper.getInstance().logout();
                                    PSDKHelper.getInstance().officialLogin();
                                }
                            };
                            PAlertManager.showMessageOK(PSDKHelper.getActivity(), msg, clickListener);
                        } else {
                            Toast.makeText(PSDKHelper.getActivity(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The view callback runs immediately after the dialog or toast appears and does
                // not wait for the dialog's OK.
                if (getView() == null) {
                    return;
                }
                // A null errCode or data, or a code below 4000, goes back, and only codes 4000 and
                // above close. For example, code 1200 with longmsg set shows the dialog and still
                // calls onBack.
                if (errCode == null || errCode.getData() == null || errCode.getData().getErrorcode() < 4000) {
                    getView().onBack();
                } else {
                    getView().close();
                }
            }

        });
    }
}
