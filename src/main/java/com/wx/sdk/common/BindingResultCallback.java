/*
 * Receives the server reply to a one-key binding started by BindOneKeyCallback and reports it to
 * that callback's PBindCallListener. A non-null reply sets local flags, updates the current user
 * and the saved account, and passes the uid to onBindSucceed. A null body is reported as a bind
 * failure. A request failure shows the server message as a toast and reopens the manual binding
 * dialog, and the one-key screen is closed at the end of every path.
 */
package com.wx.sdk.common;

import android.widget.Toast;

import com.wx.account.store.AccountStore;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.SPutils;

public class BindingResultCallback extends PCallBack<ServerData> {
    public final BindOneKeyCallback bindOneKeyCallback;

    public BindingResultCallback(BindOneKeyCallback bindOneKeyCallback) {
        this.bindOneKeyCallback = bindOneKeyCallback;
    }

    @Override
    public void onSuccess(ServerData serverData) {
        if (serverData != null) {
            LogUtils.d("Point", "Binding success");
            // showOneKeyBindingView and showOneKeyLoginView read this flag, so once it is set they
            // no longer pass the first-use argument as true.
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_ONEKEY_USERD", true);
            String guestuid = SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_TOURIST_UID_NO_PHONE", "");
            // If the bound uid equals the guest uid stored by TouristLoginCallback, it becomes the
            // tourist uid that onClickVisitor looks up. For example, a stored " 123" and a
            // returned "123" match after trimming.
            if (guestuid.trim().equals(serverData.getUid().trim())) {
                SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_TOURIST_UID", serverData.getUid());
            }
            // The mobile flag is set before getUserInfo() is read for the current user and the
            // account store.
            serverData.setIsmobile(true);
            PSDKHelper.setNowLoginUser(serverData.getUserInfo());
            AccountStore.getInstance().saveAccount(serverData.getUserInfo());
            // The listener gets the uid of the reply, not the one sent in the request.
            bindOneKeyCallback.listener.onBindSucceed(serverData.getUid());
        } else {
            bindOneKeyCallback.listener.onBindFailure("绑定失败");
        }
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }

    @Override
    public void onFailure(HttpStatus httpStatus) {
        if (httpStatus != null) {
            try {
                // Any exception while reading the error body is caught, so the fallback to the
                // manual dialog below still runs.
                String msg = httpStatus.getData().getMsg();
                httpStatus.getData().getLongmsg();
                int errorcode = httpStatus.getData().getErrorcode();
                LogUtils.e("Point", "onFailure errorcode:" + errorcode + ";msg:" + msg);
                Toast toast = Toast.makeText(PSDKHelper.getActivity(), msg, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        PSDKHelper.getInstance().bindingMobile("", bindOneKeyCallback.listener);
        WXOneKeyPlugin.getInstance().finishAuthUI();
    }
}
