/*
 * Requests a password reset for an email or account and always reports through view.onErr. It
 * passes the server message on success, or an empty string for a null reply.
 */
package com.wx.account.presenter;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.ErrorCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.NoPBean;

public class NoticePresenter extends BasePresenter<ErrorCallback> {
    public void resetPasswordByEmail(String email) {
        final ErrorCallback view = getView();
        if (view == null) {
            return;
        }
        ApiService.resetPasswordByAccount(email, new PCallBack<NoPBean>() {

            @Override
            public void onSuccess(NoPBean data) {
                view.onErr(data == null ? "" : data.getMsg());
            }

        });
    }
}
