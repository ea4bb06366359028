/*
 * Handles the reply to the default guest account request from OneKeyLoginCallback.touristLogin. A
 * successful reply records the guest uid, saves the account and shows the tourist tip dialog. An
 * error or failure returns the user to the one-key login screen, either at once or through a
 * message dialog.
 */
package com.wx.sdk.common;

import android.widget.Toast;

import com.wx.account.store.AccountStore;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.SPutils;
import okhttp3.Request;

public class TouristLoginCallback extends PCallBack<ServerData> {
    public final OneKeyLoginCallback oneKeyCallback;

    public TouristLoginCallback(OneKeyLoginCallback oneKeyCallback) {
        this.oneKeyCallback = oneKeyCallback;
    }

    @Override
    public void onSuccess(ServerData serverData) {
        // A null reply does nothing: no dialog opens, and the one-key screen, already closed,
        // stays closed.
        if (serverData == null) {
            return;
        }
        // The binding callbacks compare this uid, and when it is later bound to a phone it is
        // copied to SP_WX_TOURIST_UID.
        SPutils.getUtils(PSDKHelper.getActivity()).putString("SP_WX_TOURIST_UID_NO_PHONE", serverData.getUid());
        AccountStore.getInstance().saveAccount(serverData.getUserInfo());
        LogUtils.d("Point", "Default login success");
        PSDKHelper.getInstance().touristTipUI(serverData, "oneKeyUI");
    }

    @Override
    public void onError(Request request, Exception e) {
        super.onError(request, e);
        PSDKHelper.showOneKeyLoginView(oneKeyCallback.helper, oneKeyCallback.source);
    }

    @Override
    public void onFailure(HttpStatus httpStatus) {
        if (httpStatus != null) {
            try {
                String msg = httpStatus.getData().getMsg();
                boolean show = httpStatus.getData().getLongmsg();
                int errorcode = httpStatus.getData().getErrorcode();
                LogUtils.e("Point", "errorcode:" + errorcode + ";msg:" + msg);
                // A long-message flag or an error code of 4000 or more shows a dialog whose OK
                // reopens the login screen, then returns so the screen does not open twice; other
                // errors show a toast and reopen the screen at once.
                if (show || errorcode >= 4000) {
                    PAlertManager.showMessageOK(PSDKHelper.getActivity(), msg, new RetryLoginListener(this));
                    return;
                }
                Toast toast = Toast.makeText(PSDKHelper.getActivity(), msg, Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception e) {
                // An exception while reading the error data is printed, and the screen still
                // reopens below.
                e.printStackTrace();
            }
        }
        PSDKHelper.showOneKeyLoginView(oneKeyCallback.helper, oneKeyCallback.source);
    }
}
