/*
 * Reads the helper, the original login reply and the mobile number from the BindingOneKeyCallback
 * that issued quickBindMobile. A non-null reply sets the one-key, agreement and self-check flags,
 * maps a matching guest uid to the tourist uid and saves the account before login continues.
 * Request failures show the server message as a toast before the fallback page opens.
 */
package com.wx.sdk.common;

import android.text.TextUtils;
import android.widget.Toast;

import com.wx.account.store.AccountStore;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.SPutils;

/**
 * Result of binding during login. On success the login is finished here, certified or not; on
 * failure or an empty body the manual binding page opens.
 */
public class BindingSuccessCallback extends PCallBack<ServerData> {
    public final BindingOneKeyCallback bindingCallback;

    public BindingSuccessCallback(BindingOneKeyCallback bindingCallback) {
        this.bindingCallback = bindingCallback;
    }

    @Override
    public void onSuccess(ServerData serverData) {
        if (serverData != null) {
            LogUtils.d("Point", "Binding success");
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_ONEKEY_USERD", true);
            // Agreed true with self-check false makes showOneKeyLoginView leave the agreement
            // links empty even when the first deal status is 0.
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_AGREED", true);
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
            String guestuid = SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_TOURIST_UID_NO_PHONE", "");
            // This is the same guest-to-tourist mapping as in BindingResultCallback; both uids are
            // trimmed before they are compared.
            if (guestuid.trim().equals(serverData.getUid().trim())) {
                SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_TOURIST_UID", serverData.getUid());
            }
            // The account is saved before login continues, so a later chooseLoginUI can find it
            // among the saved accounts.
            AccountStore.getInstance().saveAccount(serverData.getUserInfo());
            // The id card of the new reply decides the path here, whereas the 1011 path in
            // BindingOneKeyCallback checks the original login reply.
            if (!TextUtils.isEmpty(serverData.getIdcard())) {
                PSDKHelper.handleCertifiedLogin(bindingCallback.helper, serverData.getUserInfo(), serverData);
            } else {
                //非防沉迷账号登陆,则直接返回
                PSDKHelper.handleLoginSuccess(bindingCallback.helper, serverData);
            }

        } else {
            // A null body reopens the manual page with the original login reply, so the user can
            // still bind and finish login.
            PSDKHelper.getInstance().bindingMobileUI(bindingCallback.serverData, bindingCallback.mobileNumber);
        }
        // Runs on every success path, including a null body, which opens the manual binding page.
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onFailure(HttpStatus httpStatus) {
        if (httpStatus != null) {
            // If reading the error data throws, the exception is caught and only printed, so the
            // fallback below still runs.
            try {
                String msg = httpStatus.getData().getMsg();
                httpStatus.getData().getLongmsg();
                int errorCode = httpStatus.getData().getErrorcode();
                LogUtils.e("Point", "onFailure errorcode:" + errorCode + ";msg:" + msg);
                Toast toast = Toast.makeText(PSDKHelper.getActivity(), msg, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every failure, with or without a status, reopens the manual binding page using the
        // original login reply.
        PSDKHelper.getInstance().bindingMobileUI(bindingCallback.serverData, bindingCallback.mobileNumber);
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }
}
