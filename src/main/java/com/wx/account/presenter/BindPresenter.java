/*
 * Drives binding a mobile number to an existing account. sendBindCode requests an SMS code, and
 * then bindTourist or bindMobile submit that code with the account credentials through
 * ApiService.bindMobile. Each method returns early when no view is attached. Each bind success
 * marks the returned account as mobile-bound, saves its user info to AccountStore and reports to
 * the MessageCallback view. Both bind paths also copy the uid into the "SP_WX_TOURIST_UID"
 * preference when it matches the stored "SP_WX_TOURIST_UID_NO_PHONE" value.
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.MessageCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.Message;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.SPutils;

/**
 * 游客账号及快速登录账号绑定手机
 */
public class BindPresenter extends BasePresenter<MessageCallback> {

    public void sendBindCode(String cell) {
        LogUtils.d("Point", "Send code start");
        final MessageCallback view = getView();
        if (view == null) {
            return;
        }

        // "fbind" is passed as the code purpose, while ResetPasswordPresenter passes "find" to the
        // same call.
        ApiService.sendMobileCode(cell, "fbind", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message baseBean) {
                if (baseBean == null) {
                    return;
                }
                LogUtils.d("Point", "Send code success");
                // The view is read again when the response arrives, instead of the view captured
                // above, and a null Message produces no callback at all.
                getView().onMessage(baseBean);
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                // After the base failure handling runs, the view gets onCancel, the only failure
                // signal this method sends.
                getView().onCancel();
            }
        });

    }

    /**
     * 游客账号绑定手机
     */
    public void bindTourist(String account, final String password, final String mobile, String code) {
        LogUtils.d("Point", "Bindings start");
        final MessageCallback view = getView();
        if (view == null) {
            return;
        }

        // The uid and session arguments are empty strings here, while bindMobile below calls the
        // same API with real values.
        ApiService.bindMobile(account, password,"", "", mobile, code, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    LogUtils.d("Point", "Binding success");

                    // Both uids are trimmed before comparing, so surrounding whitespace does not
                    // matter, and a mismatch leaves SP_WX_TOURIST_UID untouched.
                    if (SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_TOURIST_UID_NO_PHONE", "").trim().equals(data.getUid().trim())) {
                        SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_TOURIST_UID", data.getUid());
                    }
                    // The account and the mobile flag are set on data before its user info is
                    // saved and before the view is notified.
                    data.setAccount(mobile);
                    data.setIsmobile(true);
                    AccountStore.getInstance().saveAccount(data.getUserInfo());
                    // A non-empty idcard in the reply sends the view to certification with the
                    // refreshed data instead of finishing login.
                    if (!TextUtils.isEmpty(data.getIdcard())) {
                        getView().updateServerData(data);
                        getView().onCertificationRequired(data.getUserInfo());
                    } else {
                        getView().onLoginSucceed(data);
                    }
                }
            }
        });
    }

    /**
     * 快速登录绑定手机
     */
    public void bindMobile(String account, String password, String uid, String session, String mobile, String code) {
        LogUtils.d("Point", "Bindings start");
        final MessageCallback view = getView();
        if (view == null) {
            return;
        }

        // Unlike bindTourist, this path passes uid and session, leaves the account name as
        // returned, sets the current login user in PSDKHelper and reports only the uid through
        // onMobileBound.
        ApiService.bindMobile(account, password, uid, session, mobile, code, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                if (data != null) {
                    LogUtils.d("Point", "Binding success");

                    if (SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_TOURIST_UID_NO_PHONE", "").trim().equals(data.getUid().trim())) {
                        SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_TOURIST_UID", data.getUid());
                    }
                    data.setIsmobile(true);
                    PSDKHelper.setNowLoginUser(data.getUserInfo());
                    AccountStore.getInstance().saveAccount(data.getUserInfo());
                    getView().onMobileBound(data.getUid());
                }
            }
        });
    }


}
