/*
 * Submits a real name and ID card number for the given uid. An empty uid or name, or a trimmed
 * card number whose length is neither 18 nor 15, is reported through view.onFailure without a
 * request. On success the server message goes to the view. If the reply carries infant data and a
 * user is logged in, that user's idcard is cleared and saved, a timer is started from the data,
 * and its notice is shown.
 */
package com.wx.account.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.wx.api.ApiService;
import com.wx.login.ui.BasePresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.ResultCallback;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.Message;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;

public class RealNameVerifyPresenter extends BasePresenter<ResultCallback> {
    public void verifyRealName(String uid, String name, String cardId) {
        final ResultCallback view = getView();
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            view.onFailure("登录失败,请重新登录");
            return;
        }
        // For example, a 17-character number fails while 15 or 18 characters pass, but the value
        // sent is the original, untrimmed cardId.
        if (TextUtils.isEmpty(name) || (cardId.trim().length() != 18 && cardId.trim().length() != 15)) {
            view.onFailure("真实姓名或二代身份证号码错误");
            return;
        }

        ApiService.verifyIdcard(uid, name, cardId, new PCallBack<Message>() {

            @Override
            public void onSuccess(Message baseBean) {
                view.onSuccess(baseBean.msg);
                UserInfo user = PSDKHelper.getNowLoginUser();
                if (baseBean.getInfant() != null && user != null) {
                    // Other presenters here route to certification whenever idcard is non-empty,
                    // and this blanks it on the current user before saving.
                    user.setIdcard("");
                    AccountStore.getInstance().saveAccount(user);
                    PSDKHelper.getInstance().startTimer(baseBean.getInfant());
                    view.showNotice(baseBean.getInfant().getNotice());
                }
            }

            @Override
            public void onFailure(HttpStatus errCode) {
                if (errCode == null) {
                    return;
                }
                try {
                    final String msg = errCode.getData().getMsg();
                    // Codes at or above 4000 get a modal dialog whose OK calls the view's
                    // onDismiss, while lower codes get only a short toast. For example, 4001 shows
                    // the dialog and 3000 shows the toast.
                    if (errCode.getData().getErrorcode() >= 4000) {
                        PAlertManager.showMessageOK(PSDKHelper.getActivity(), msg, new PAlertManager.onClickListener() {
                            @Override
                            public void onClick() {
                                if (getView() != null) {
                                    getView().onDismiss();
                                }
                            }
                        });
                    } else {
                        Toast.makeText(PSDKHelper.getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PTools.showToast(PSDKHelper.getActivity(), "当前网络异常,请检查网络设置");
                }
            }
        });
    }
}
