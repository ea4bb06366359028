/*
 * Binds a phone number to an account. The user picks or sees a username, enters the password,
 * phone number and an SMS code, and BindPresenter.bindTourist then submits all four. The
 * constructor can prefill the first normal account from AccountStore, a drop-down popup lets the
 * user switch accounts, and a 60-second CountDownTimer throttles code requests. uiType decides
 * whether a captcha runs before binding, which fields are locked and where a title click leads.
 * Presenter results come back through onMessage.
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

import com.wx.sdk.callback.PCaptchaResultListener;
import com.wx.sdk.callback.PPopCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.Message;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;
import com.wx.login.ui.AbstractLoginView;
import com.wx.core.floatview.AccountPopup;
import com.wx.account.presenter.BindPresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.MessageCallback;

import java.util.List;

public class BindingMobilePage extends AbstractLoginView<MessageCallback, BindPresenter> implements MessageCallback, View.OnClickListener {

    public EditText mobileEt;

    public ImageView eyeIcon;

    public EditText passwordEt;

    public TextView againText;

    public EditText usernameEt;

    public EditText codeEt;

    public Button bindButton;

    public ImageView dropDownIcon;

    public ServerData serverData;

    public RelativeLayout popLayout;

    /**
     * Compared against fixed names such as bindingUI, payUI or loginUI; any other value gets no
     * lock in the constructor and no title navigation.
     */
    public String uiType;

    public UserInfo currentUser;

    /**
     * Runs for 60 seconds with a tick each second; a tick with 59500 ms left shows 59 because of
     * integer division. onFinish re-enables the send text and restores its label, and it is also
     * called directly when the page closes or is cancelled.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            againText.setText("重新发送 " + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            againText.setEnabled(true);
            againText.setText("获取验证码");
        }
    };


    public BindingMobilePage(ServerData serverData, String uiType) {
        this.serverData = serverData;
        this.uiType = uiType;
        List<UserInfo> list = AccountStore.getInstance().getNormalAccounts();
        // Prefill happens only outside cloud gaming, only with at least one normal account, and
        // only if the views are already looked up (usernameEt non-null); the first account in the
        // list is used.
        if (!PSDKHelper.getInstance().cloudGaming) {
            if (list != null && list.size() > 0) {
                if (usernameEt != null) {
                    currentUser = list.get(0);
                    // For an account whose istemp is "3", the stored password is shown, the eye
                    // icon is hidden and both fields are locked.
                    if ("3".equals(currentUser.getIstemp())) {
                        eyeIcon.setVisibility(View.INVISIBLE);
                        passwordEt.setText(currentUser.getPassword());
                        passwordEt.setEnabled(false);
                        usernameEt.setEnabled(false);
                    }
                    // From these entry points the account can't be changed: the drop-down is
                    // hidden and the username is locked.
                    if ("payUI".equals(uiType) || "oneKeyUI".equals(uiType)
                            || "switchUI".equals(uiType) || "loginUI".equals(uiType)
                            || "mobileUI".equals(uiType)) {
                        dropDownIcon.setVisibility(View.INVISIBLE);
                        usernameEt.setEnabled(false);
                    }
                    usernameEt.setText(currentUser.getAccount());
                }
            }
        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // cancel() alone doesn't run onFinish, so it is invoked by hand to re-enable the send
            // text; with the field nulled afterwards, the send-code branch can no longer start the
            // timer.
            countDownTimer.onFinish();
            countDownTimer = null;
        }
        // The account popup is a shared instance, so it is closed here to keep it from staying on
        // screen after the page.
        AccountPopup.getInstance(PSDKHelper.getActivity()).dismiss();
    }

    @Override
    public BindPresenter createPresenter() {
        return new BindPresenter();
    }

    @Override
    public MessageCallback createView() {
        return this;
    }

    @Override
    public String getLayoutName() {
        return "p_binding_mobile";
    }

    @Override
    public String getTitleText() {
        return "绑定手机";
    }

    @Override
    public void onTitleClicked() {
        // The four tourist entry points return to the tourist tip screen and bindingUI returns to
        // login; payUI or any other value does nothing.
        if ("oneKeyUI".equals(uiType) || "switchUI".equals(uiType)
                || "loginUI".equals(uiType) || "mobileUI".equals(uiType)) {
            PSDKHelper.getInstance().touristTipUI(serverData, uiType);
        } else if ("bindingUI".equals(uiType)) {
            // 登陆界面
            PSDKHelper.getInstance().loginUI();
        }
    }

    @Override
    public void onViewBound() {
        eyeIcon.setOnClickListener(this);
        againText.setOnClickListener(this);
        bindButton.setOnClickListener(this);
        dropDownIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == bindButton.getId()) {
            // 手机号
            String mobile = mobileEt.getText().toString().trim();
            // 用户名
            String username = usernameEt.getText().toString().trim();
            // 密码
            String password = passwordEt.getText().toString().trim();
            // 验证码
            String code = codeEt.getText().toString().trim();
            // All four trimmed fields are required, and any empty field triggers one combined
            // toast.
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                PTools.showToast(PSDKHelper.getActivity(), "账号,密码,手机号,验证码不能为空");
                return;
            }
            // Only the bindingUI entry runs the captcha first, and binding goes ahead only when
            // the captcha listener reports status true; a false status sends nothing.
            if ("bindingUI".equals(uiType)) {
                PSDKHelper.getInstance().showCaptchaUI(new PCaptchaResultListener() {
                    @Override
                    public void onResultCallback(boolean status, String result) {
                        if (status) {
                            if (presenter != null) {
                                presenter.bindTourist(username, password, mobile, code);
                            }
                        }
                    }
                });
            } else {
                if (presenter != null) {
                    presenter.bindTourist(username, password, mobile, code);
                }
            }

        } else if (id == eyeIcon.getId()) {
            // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD alone is the visible state set below.
            if (passwordEt.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                passwordEt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                eyeIcon.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {
                // Hidden state is TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD, i.e. 1 | 128 =
                // 129, which never equals the visible value, so the next tap shows the text again.
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeIcon.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            // Puts the cursor back at the end of the text after the input type change.
            passwordEt.setSelection(passwordEt.length());
        } else if (id == againText.getId()) {
            String mobile = mobileEt.getText().toString().trim();
            // A code is requested only while a timer exists and PTools.checkPhoneNumber accepts
            // the number; disabling the text blocks repeat requests until onFinish re-enables it.
            if (countDownTimer != null && PTools.checkPhoneNumber(mobile)) {
                countDownTimer.start();
                againText.setEnabled(false);
                presenter.sendBindCode(mobile);
            } else {
                PTools.showToast(PSDKHelper.getActivity(), "请输入正确的手机号");
            }
        } else if (id == dropDownIcon.getId()) {
            // 弹框
            showAccountPopup();
        }

    }

    private void showAccountPopup() {
        List<UserInfo> list = AccountStore.getInstance().getNormalAccounts();
        // The popup lists the normal accounts, takes popLayout's width so it lines up with that
        // row, and is anchored to popLayout.
        AccountPopup.getInstance(PSDKHelper.getActivity()).setAccounts(list).setWidth(popLayout.getWidth()).setCallback(new PPopCallBack() {
            @Override
            public void onClick(UserInfo user) {
                currentUser = user;
                if ("3".equals(currentUser.getIstemp())) {
                    eyeIcon.setVisibility(View.INVISIBLE);
                    passwordEt.setText(currentUser.getPassword());
                    passwordEt.setEnabled(false);
                    usernameEt.setEnabled(false);
                } else {
                    eyeIcon.setVisibility(View.VISIBLE);
                    passwordEt.setText(null);
                    passwordEt.setEnabled(true);
                    usernameEt.setEnabled(true);
                }
                // A full 360-degree turn leaves the arrow in its unrotated orientation.
                dropDownIcon.setRotation(360);
                usernameEt.setText(user.getAccount());
                usernameEt.setSelection(usernameEt.length());
            }
        }).show(popLayout);
    }

    @Override
    public void onPrepare() {
        // 手机号
        mobileEt = (EditText) resourceFinder.findView("p_binding_mobile_number");
        eyeIcon = (ImageView) resourceFinder.findView("p_binding_eye");
        passwordEt = (EditText) resourceFinder.findView("p_binding_pwd_et");
        //获取验证码
        againText = (TextView) resourceFinder.findView("p_binding_again");
        codeEt = (EditText) resourceFinder.findView("p_binding_code_et");
        bindButton = (Button) resourceFinder.findView("p_binding_button");
        //下拉框
        dropDownIcon = (ImageView) resourceFinder.findView("p_binding_drop_down");
        // In cloud gaming the drop-down is removed from the layout, so no account switching is
        // offered.
        if (PSDKHelper.getInstance().cloudGaming) {
            dropDownIcon.setVisibility(View.GONE);
        }
        usernameEt = (EditText) resourceFinder.findView("p_binding_username_et");
        RelativeLayout relativeLayout = (RelativeLayout) resourceFinder.findView("p_binding_rl");
        //弹窗布局
        popLayout = (RelativeLayout) resourceFinder.findView("p_pop");
    }

    @Override
    public void onCancel() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // Unlike dismissDialog, this keeps the timer, so the countdown can start again if the
            // page is reused.
            countDownTimer.onFinish();
        }
    }

    @Override
    public void onMessage(Message data) {
        PTools.showToast(PSDKHelper.getActivity(), data.msg);
        // A non-empty bind text also appears in an OK alert with no click handler, after the toast
        // showing msg.
        if (!TextUtils.isEmpty(data.bind)) {
            PAlertManager.showMessageOK(PSDKHelper.getActivity(), data.bind, null);
        }
    }

    @Override
    public void onMobileBound(String uid) {

    }
}
