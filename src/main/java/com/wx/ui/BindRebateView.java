/*
 * Shows a dialog that binds a mobile number to an account. The user supplies the account,
 * password, mobile number and SMS code, asks the presenter to send a code, then submits the bind.
 * The presenter reports back through onMessage and onMobileBound. A 60-second countdown on the
 * code link blocks repeated sends and is reset on dismiss or cancel. The token decides whether the
 * close or the back control is shown, and every outcome goes to the PBindCallListener set through
 * setBindListener.
 */
package com.wx.ui;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.account.presenter.BindPresenter;
import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.bridge.MessageCallback;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.Message;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;

public class BindRebateView extends AbstractLoginView<MessageCallback, BindPresenter> implements MessageCallback, View.OnClickListener {
    public View backView;
    public ImageView closeButton;
    public EditText usernameEdit;
    public EditText mobileEdit;
    public ImageView passwordEye;
    public EditText passwordEdit;
    public TextView codeText;
    public EditText codeEdit;
    public Button bindButton;
    public ImageView dropDown;
    public PBindCallListener bindListener;
    public String token;
    /**
     * Counts down 60000 ms in 1000 ms steps, showing whole seconds left (e.g. 59999 ms left shows
     * 59). onFinish re-enables the link. dismissDialog sets this to null, after which a code tap
     * only shows the phone-number toast.
     */
    public CountDownTimer codeTimer = new CountDownTimer(60000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            codeText.setText("重新发送 " + (millisUntilFinished / 1000L));
        }

        @Override
        public void onFinish() {
            codeText.setEnabled(true);
            codeText.setText("获取验证码");
        }
    };
    public UserInfo userInfo;

    /**
     * The constructor dereferences the widget fields, so they must already be set when the body
     * runs. An empty or null token shows close and hides back; any other token shows back instead.
     */
    public BindRebateView(UserInfo userInfo, String token) {
        this.userInfo = userInfo;
        this.token = token;
        if (TextUtils.isEmpty(token)) {
            closeButton.setVisibility(View.VISIBLE);
            backView.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }
        // For istemp "3" the stored password is filled in and locked, and the eye is made
        // invisible so the password cannot be revealed.
        if ("3".equals(this.userInfo.getIstemp())) {
            passwordEye.setVisibility(View.INVISIBLE);
            passwordEdit.setText(this.userInfo.getPassword());
            passwordEdit.setEnabled(false);
            usernameEdit.setEnabled(false);
        }
        // Runs for every account, so the username field is never editable in this view.
        usernameEdit.setEnabled(false);
        usernameEdit.setText(this.userInfo.getAccount());
    }

    @Override
    public void onMobileBound(String uid) {
        // The listener gets the bound uid before the dialog closes.
        if (bindListener != null) bindListener.onBindSucceed(uid);
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // cancel() alone does not call onFinish, so onFinish is called directly to restore the
        // link text. Nulling the timer makes later dismiss and cancel calls skip it.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer.onFinish();
            codeTimer = null;
        }
    }

    @Override
    public void onTitleClicked() {
        // A user cancel is reported through onBindFailure. The close click reaches this after
        // dismissing.
        if (bindListener != null) bindListener.onBindFailure("用户取消");
    }

    @Override
    public void onViewBound() {
        passwordEye.setOnClickListener(this);
        codeText.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        dropDown.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == bindButton.getId()) {
            String mobile = mobileEdit.getText().toString().trim();
            String username = usernameEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            String code = codeEdit.getText().toString().trim();
            // All four trimmed fields must be non-empty. The two empty-string arguments to
            // bindMobile are passed as they are.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mobile) ||
                    TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                PTools.showToast(PSDKHelper.getActivity(), "账号,密码,手机号,验证码不能为空");
                return;
            }
            presenter.bindMobile(username, password, "", "", mobile, code);
        } else if (id == passwordEye.getId()) {
            // Any input type other than visible-password, including the initial one, switches to
            // visible. Only visible-password switches back to masked.
            if (passwordEdit.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passwordEye.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEye.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            // Puts the cursor back at the end of the text after the input type changes.
            passwordEdit.setSelection(passwordEdit.length());
        } else if (id == codeText.getId()) {
            String mobile = mobileEdit.getText().toString().trim();
            // Requires a live timer and a number that passes checkPhoneNumber. The timer starts
            // and the link is disabled before the request, so taps within 60 s cannot send again.
            if (codeTimer != null && PTools.checkPhoneNumber(mobile)) {
                codeTimer.start();
                codeText.setEnabled(false);
                presenter.sendBindCode(mobile);
            } else {
                PTools.showToast(PSDKHelper.getActivity(), "请输入正确的手机号");
            }
        } else if (id == dropDown.getId()) {

        } else if (id == closeButton.getId()) {
            // Closes first, then reports the cancel as a failure.
            dismissDialog();
            onTitleClicked();
        } else if (id == backView.getId()) {
            dismissDialog();
            // Reopens the one-key binding UI with the same listener, so the caller still receives
            // the result.
            PSDKHelper.getInstance().showOneKeyBindingRebateUI(bindListener);
        }
    }

    @Override
    public void onPrepare() {
        // Widgets are found by resource name in the dialog's layout.
        backView = dialog.findView("p_ll_left");
        closeButton = (ImageView) dialog.findView("p_iv_right_close");
        mobileEdit = (EditText) dialog.findView("p_binding_mobile_number");
        passwordEye = (ImageView) dialog.findView("p_binding_eye");
        passwordEdit = (EditText) dialog.findView("p_binding_pwd_et");
        codeText = (TextView) dialog.findView("p_binding_again");
        codeEdit = (EditText) dialog.findView("p_binding_code_et");
        bindButton = (Button) dialog.findView("p_binding_button");
        dropDown = (ImageView) dialog.findView("p_binding_drop_down");
        usernameEdit = (EditText) dialog.findView("p_binding_username_et");
        RelativeLayout layout = (RelativeLayout) dialog.findView("p_binding_rl");
        RelativeLayout popLayout = (RelativeLayout) dialog.findView("p_pop");
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    public String getLayoutName() {
        return "p_binding_rebate";
    }

    @Override
    public MessageCallback createView() {
        return this;
    }

    @Override
    public void onMessage(Message message) {
        // Every message is toasted. A non-empty bind text is also shown in an OK alert.
        PTools.showToast(PSDKHelper.getActivity(), message.msg);
        if (!TextUtils.isEmpty(message.bind)) {
            PAlertManager.showMessageOK(PSDKHelper.getActivity(), message.bind, null);
        }
    }

    @Override
    public void onCancel() {
        // Unlike dismissDialog, the timer is kept, so a code can be requested again after
        // cancelling.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer.onFinish();
        }
    }

    public void setBindListener(PBindCallListener listener) {
        this.bindListener = listener;
    }
}
