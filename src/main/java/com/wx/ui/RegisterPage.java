/*
 * Registers a new account from a username and password. Showing the dialog asks RegisterPresenter
 * for a guest account, which comes back through notifyResult and prefills both fields. The refresh
 * icon repeats that request and hides itself until notifyMessage shows it again. The register
 * button submits only once the agreement checkbox is ticked, and the two protocol texts open pages
 * under the pay URL.
 */
package com.wx.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PTools;
import com.wx.login.ui.AbstractLoginView;
import com.wx.account.presenter.RegisterPresenter;
import com.wx.sdk.bridge.AccountCallback;

public class RegisterPage extends AbstractLoginView<AccountCallback, RegisterPresenter> implements AccountCallback, View.OnClickListener {

    public EditText accountEt, passwordEt;

    public Button registerButton;

    public ImageView eyeIcon, refreshIcon;

    public CheckBox agreeCheckBox;

    public TextView agreeText, checkText, userProtocolText, privacyText;

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public AccountCallback createView() {
        return this;
    }

    @Override
    public String getLayoutName() {
        return "p_register_account";
    }

    @Override
    public String getTitleText() {
        return "新用户注册";
    }

    @Override
    public void onTitleClicked() {
        // 登陆界面
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public void onViewBound() {
        registerButton.setOnClickListener(this);
        eyeIcon.setOnClickListener(this);
        agreeText.setOnClickListener(this);
        userProtocolText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == registerButton.getId()) {
            String account = accountEt.getText().toString().trim();
            String password = passwordEt.getText().toString().trim();
            // Consent is the only check here; an empty account or password still goes to the
            // presenter.
            if (!agreeCheckBox.isChecked()) {
                PTools.showToast(PSDKHelper.getActivity(), "请阅读并同意《服务协议》《隐私政策》");
                return;
            }
            if (presenter != null) {
                presenter.register(account, password);
            }
        } else if (id == eyeIcon.getId()) {
            // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the hidden state
            // set by the else branch; from that state the field switches to plain TYPE_CLASS_TEXT,
            // which shows the text.
            if (129 == passwordEt.getInputType()) {
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                eyeIcon.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {
                passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeIcon.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            // Keeps the cursor at the end of the text after the input type switch.
            passwordEt.setSelection(passwordEt.length());
        } else if (id == agreeCheckBox.getId() || id == agreeText.getId()) {
            // Tapping the label flips the box by hand; the CheckBox toggles itself when touched
            // and has no listener here.
            if (agreeCheckBox.isChecked()) {
                agreeCheckBox.setChecked(false);
            } else {
                agreeCheckBox.setChecked(true);
            }
        } else if (id == userProtocolText.getId()) {
            // Errors from opening the page are printed and swallowed so they never leave the click
            // handler.
            try {
                PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/userprotocol_new.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == privacyText.getId()) {
            try {
                PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/private_new.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == refreshIcon.getId()) {
            // The icon stays hidden after the tap; only notifyMessage makes it visible again.
            if (refreshIcon != null) {
                refreshIcon.setVisibility(View.INVISIBLE);
            }
            presenter.fetchGuestAccount();
        }
    }

    @Override
    public void onPrepare() {
        //输入框
        accountEt = (EditText) resourceFinder.findView("p_register_account_et");
        passwordEt = (EditText) resourceFinder.findView("p_register_password_et");
        //注册按钮
        registerButton = (Button) resourceFinder.findView("p_register_button");
        //小眼睛
        eyeIcon = (ImageView) resourceFinder.findView("p_register_eye");
        //同意后确认checkbox
        agreeCheckBox = (CheckBox) resourceFinder.findView("p_register_cb");
        agreeText = (TextView) resourceFinder.findView("p_register_agree");
        checkText = (TextView) resourceFinder.findView("p_tv_check");
        // Each prepare starts with the checkbox visible and unticked, so consent must be given
        // again, and the separate agree label is hidden.
        agreeCheckBox.setVisibility(View.VISIBLE);
        agreeCheckBox.setChecked(false);
        checkText.setVisibility(View.VISIBLE);
        agreeText.setVisibility(View.GONE);

        //游戏用户协议
        userProtocolText = (TextView) resourceFinder.findView("p_register_user_protocol");
        //游戏隐私
        privacyText = (TextView) resourceFinder.findView("p_register_user_yinsi");
        refreshIcon = (ImageView) resourceFinder.findView("p_account_refresh");
    }

    @Override
    public void showDialog() {
        super.showDialog();

        // Every showing requests a fresh guest account, after the base class has shown the dialog.
        presenter.fetchGuestAccount();
    }


    @Override
    public void notifyResult(String userName, String password) {
        // Both values must be non-empty, otherwise the current input is left as it is. The cursor
        // goes to the end of the account text, e.g. position 8 for an eight-character name.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password)) {
            accountEt.setText(userName);
            accountEt.setSelection(userName.length());
            passwordEt.setText(password);
        }
    }

    @Override
    public void notifyMessage(String message) {
        // The message text itself isn't shown; the call only brings back the refresh icon so the
        // user can retry.
        if (refreshIcon != null) {
            refreshIcon.setVisibility(View.VISIBLE);
        }
    }
}
