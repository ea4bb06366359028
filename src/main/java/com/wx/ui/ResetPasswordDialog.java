/*
 * Second step of a password reset: shows the masked security phone, takes the SMS code and a new
 * password, and passes both to ResetPasswordPresenter with the account and phone stored at
 * construction. A 60-second CountDownTimer controls the resend link. It is started at construction
 * and on every resend, and it disables the link while it runs. The link is enabled again when the
 * timer finishes, when a send failure cancels it, or when the dialog is dismissed. Presenter
 * results return through the ActionCallback methods, and a successful reset closes the dialog and
 * opens the login screen.
 */
package com.wx.ui;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.account.presenter.ResetPasswordPresenter;
import com.wx.sdk.bridge.ActionCallback;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PTools;

/**
 * 重置密码
 */
public class ResetPasswordDialog extends AbstractLoginView<ActionCallback, ResetPasswordPresenter> implements ActionCallback, View.OnClickListener {

    public String phoneNumber;
    public String account;
    public TextView mobileNumberView;
    public EditText passwordEdit;
    public Button confirmButton;
    public ImageView eyeView;
    public TextView resendView;
    public EditText codeEdit;

    /**
     * phoneNumber needs at least four characters for the masking below; for example 12345678901 is
     * shown as 123****8901.
     */
    public ResetPasswordDialog(String phoneNumber, String account) {
        //保存手机号和账号
        this.phoneNumber = phoneNumber;
        this.account = account;
        //开始倒计时
        countDownTimer.start();
        resendView.setEnabled(false);

        //显示提示语
        mobileNumberView.setText("您的密保手机是" + phoneNumber.substring(0, 3) + "****" +
                phoneNumber.substring(phoneNumber.length() - 4) + ",请查收");
    }

    /**
     * Runs 60 s with 1 s ticks. Each tick shows whole seconds left, so 42700 ms remaining displays
     * 重新发送42.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            resendView.setText("重新发送" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Finishing turns the link back into the get-code action, so the user can request
            // another code.
            resendView.setEnabled(true);
            resendView.setText("获取验证码");
        }
    };

    @Override
    public String getLayoutName() {
        return "p_reset_password_check";
    }

    @Override
    public void onPrepare() {
        mobileNumberView = (TextView) dialog.findViewByName("p_reset_mobile_number");
        eyeView = (ImageView) dialog.findViewByName("p_reset_eye");
        passwordEdit = (EditText) dialog.findViewByName("p_reset_pwd_et");
        resendView = (TextView) dialog.findViewByName("p_reset_again");
        codeEdit = (EditText) dialog.findViewByName("p_reset_code_et");
        confirmButton = (Button) dialog.findViewByName("p_reset_button");
    }

    @Override
    public String getTitleText() {
        return "忘记密码";
    }

    @Override
    public void onTitleClicked() {
        PSDKHelper.getInstance().resetPassWordUI();
    }

    @Override
    public ActionCallback createView() {
        return this;
    }

    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public void onViewBound() {
        eyeView.setOnClickListener(this);
        resendView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Dispatches by comparing the clicked view's id with the id of each bound view.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == confirmButton.getId()) {
            // Both inputs are trimmed, so leading and trailing spaces count toward neither the
            // length check nor the request.
            String password = passwordEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();

            //判断用户输入是否合法
            if (password.length() < 6 || password.length() > 30) {
                PTools.showToast(PSDKHelper.getActivity(), "密码长度不能小于6位,大于30位");
                return;
            }

            if (TextUtils.isEmpty(code)) {
                PTools.showToast(PSDKHelper.getActivity(), "验证码不能为空");
                return;
            }

            //重置密码
            presenter.resetPassword(account, phoneNumber, password, code);

        } else if (id == eyeView.getId()) {
            // 129 is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (1 | 128), the masked state
            // set in the else branch. A masked field switches to plain text with the open-eye
            // icon; any other type goes back to masked with the closed-eye icon.
            if (129 == passwordEdit.getInputType()) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                eyeView.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeView.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            passwordEdit.setSelection(passwordEdit.length());

        } else if (id == resendView.getId()) {
            // Once dismissDialog has nulled the timer, resend taps do nothing and no new code is
            // requested.
            if (countDownTimer != null) {
                countDownTimer.start();
                resendView.setEnabled(false);

                //重新发送验证码
                presenter.sendResetCode(phoneNumber);
            }

        }
    }

    @Override
    public void onSendCodeFailed() {
        if (countDownTimer != null) {
            // cancel() does not call onFinish, so onFinish is called here directly to enable the
            // resend link and restore its label at once.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onCodeSent(String text) {
        // The text comes from the presenter and is shown as it arrives.
        PTools.showToast(PSDKHelper.getActivity(), text);
    }

    @Override
    public void onEmptyResetReply() {
        //do nothing
    }

    @Override
    public void onResetSucceed(String message) {
        // The message is shown before the dialog closes and the login screen opens.
        PTools.showToast(PSDKHelper.getActivity(), message);
        dismissDialog();
        //返回登录页
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Cancelling stops ticks from touching this dialog's views. Nulling the timer makes later
        // resend clicks and onSendCodeFailed skip it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
            countDownTimer = null;
        }
    }
}
