/*
 * Forgot-password screen that takes an account name and asks CheckPhonePresenter to check it. The
 * presenter answers through this view. onData shows the message, closes the dialog and opens the
 * reset-check screen with the returned phone and account. onDetail only shows the message and
 * leaves the screen open for another try.
 */
package com.wx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.bridge.DataCallback;
import com.wx.account.presenter.CheckPhonePresenter;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PTools;

public class ResetPasswordUI extends AbstractLoginView<DataCallback, CheckPhonePresenter> implements
        DataCallback, View.OnClickListener {
    public EditText accountInput;
    public Button resetButton;
    public String account;

    @Override
    public String getLayoutName() {
        return "p_reset_password";
    }

    @Override
    public String getTitleText() {
        return "忘记密码";
    }

    @Override
    public CheckPhonePresenter createPresenter() {
        return new CheckPhonePresenter();
    }

    @Override
    public void onTitleClicked() {
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public void onPrepare() {
        accountInput = (EditText) resourceFinder.findView("p_reset_account_et");//账户输入
        resetButton = (Button) resourceFinder.findView("p_reset_button");
    }

    @Override
    public void onViewBound() {
        resetButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == resetButton.getId()) {
            // The trimmed entry is stored in the account field and sent with no local check, so an
            // empty entry reaches the presenter as is.
            account = accountInput.getText().toString().trim();
            presenter.checkPhone(account);
        }
    }

    @Override
    public DataCallback createView() {
        return this;
    }

    @Override
    public void onData(String phone, String account, String msg) {
        PTools.showToast(PSDKHelper.getActivity(), msg);
        dismissDialog();
        PSDKHelper.getInstance().resetPassWordCheckUI(phone, account);
    }

    @Override
    public void onDetail(String msg) {
        PTools.showToast(PSDKHelper.getActivity(), msg);
    }
}
