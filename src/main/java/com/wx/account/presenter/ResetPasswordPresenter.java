/*
 * Handles two-step password recovery. sendResetCode requests an SMS code with purpose "find" and
 * tells the view whether it was sent. resetPassword then submits the account, mobile, new password
 * and code. Every view call re-checks getView() at response time, so a detached view receives
 * nothing.
 */
package com.wx.account.presenter;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.ActionCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.Message;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.utils.LogUtils;

/**
 * 找回密码
 */
public class ResetPasswordPresenter extends BasePresenter<ActionCallback> {

    /**
     * 发送验证码
     */
    public void sendResetCode(String cell) {
        LogUtils.d("Point", "Send code start");
        final ActionCallback view = getView();
        if (view == null) {
            return;
        }

        ApiService.sendMobileCode(cell, "find", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message baseBean) {
                // The message from the reply is passed straight to onCodeSent.
                if (getView() != null) getView().onCodeSent(baseBean.msg);
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                super.onFailure(errCode);
                if (getView() != null) getView().onSendCodeFailed();
            }

        });
    }

    /**
     * 重置密码
     */
    public void resetPassword(final String account, String mobile, String newPassword, final String code) {
        LogUtils.d("Point", "reset start");
        final ActionCallback view = getView();
        if (view == null) {
            return;
        }

        ApiService.resetPasswordByMobile(account, newPassword, mobile, code, new PCallBack<UserEntity>() {

            @Override
            public void onSuccess(UserEntity data) {
                if (getView() == null) {
                    return;
                }
                // A null body is not treated as a failure and goes to onEmptyResetReply, while any
                // non-null UserEntity counts as success whatever it contains. Request failures get
                // only PCallBack's own handling.
                if (data != null) {
                    LogUtils.d("Point", "reset success");
                    getView().onResetSucceed("密码重置成功,请重新登录");
                } else {
                    getView().onEmptyResetReply();
                }
            }


        });
    }
}
