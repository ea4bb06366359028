/*
 * Looks up the mobile number and username tied to a login account or phone number entered by the
 * user. An empty id is rejected locally with a message, and the server's mobile_phone, username
 * and msg fields go to the DataCallback view.
 */
package com.wx.account.presenter;

import android.text.TextUtils;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.DataCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.BindingInfo;
import com.wx.sdk.utils.LogUtils;

public class CheckPhonePresenter extends BasePresenter<DataCallback> {
    public void checkPhone(String id) {
        final DataCallback view = getView();
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(id)) {
            view.onDetail("请输入正确的登录账号/手机号");
            return;
        }

        LogUtils.d("Point", "Check the start of the phone");

        ApiService.getMobilePhone(id, new PCallBack<BindingInfo>() {
            @Override
            public void onSuccess(BindingInfo data) {
                // A null reply is dropped silently, so the view receives neither data nor an
                // error.
                if (data == null) {
                    return;
                }
                getView().onData(data.mobile_phone, data.username, data.msg);
            }

        });
    }

}
