/*
 * Drives an email register-or-bind dialog whose register button branches on PSDKHelper flags.
 * Accounts and visitors only bind an email, with the password row hidden. Otherwise, without
 * isBindEmail, the presenter registers with email and password. With isBindEmail, the email and
 * password go to a channel bind for each of hadLoginFB and hadLoginGG that is set. The title and
 * the system back key both return to the login UI.
 */
package com.wx.ui;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wx.account.presenter.PasswordRegisterPresenter;
import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.R;
import com.wx.sdk.bridge.TextCallback;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PTools;

/**
 * Description: 注册绑定邮箱界面
 */

public class EmailRegisterView extends AbstractLoginView<TextCallback, PasswordRegisterPresenter> implements View.OnClickListener, TextCallback {
    public EditText emailEdit;
    public ImageView backButton;
    public RelativeLayout passwordLayout;
    public EditText passwordEdit;
    public ImageView passwordEye;
    public Button registerButton;
    public ImageView helpButton;

    @Override
    public void onTitleClicked() {
        dismissDialog();
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public void onViewBound() {
        passwordEye.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == passwordEye.getId()) {
            // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the masked state.
            if (129 == passwordEdit.getInputType()) {
                // 1 & ~128 = 1, so the field becomes plain visible text.
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT & ~InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEye.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordEye.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            passwordEdit.setSelection(passwordEdit.length());
        } else if (id == registerButton.getId() && PSDKHelper.isAccount) {
            String email = emailEdit.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_account_and_psw_not_empty"));
                return;
            }
            PSDKHelper.getInstance().bindingEmail(email);
            dismissDialog();
        } else if (id == registerButton.getId()&&PSDKHelper.isVisitor) {
                    String email = emailEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(email)) {
                        PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_account_and_psw_not_empty"));
                        return;
                    }
                    PSDKHelper.getInstance().bindingEmail(email);
                    dismissDialog();
        }
        else if (id == registerButton.getId() && !PSDKHelper.isBindEmail) {
            String email = emailEdit.getText().toString().trim();
            String password = passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_account_and_psw_not_empty"));
                return;
            }
            // Trimmed password length must be 6 to 30 inclusive; e.g. "abc12" (5) is rejected.
            if (password.length() < 6 || password.length() > 30) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_password_error"));
                return;
            }
            presenter.registerWithPassword(email, password);
        } else if (id == registerButton.getId() && PSDKHelper.isBindEmail) {
            String email = this.emailEdit.getText().toString().trim();
            String password = this.passwordEdit.getText().toString().trim();
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_account_and_psw_not_empty"));
                return;
            }
            if (password.length() < 6 || password.length() > 30) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_password_error"));
                return;
            }
            // Both flags may be set, sending two channel binds with codes "248" and "247" as
            // given. The dialog closes without waiting.
            if (PSDKHelper.hadLoginFB) PSDKHelper.getInstance().channelBindEmail(email, password, "248");
            if (PSDKHelper.hadLoginGG) PSDKHelper.getInstance().channelBindEmail(email, password, "247");
            dismissDialog();
        }
    }

    @Override
    public void onPrepare() {
        // Routes the system back key to onTitleClicked, so back closes this view and opens login.
        PSDKHelper.getInstance().setGoBackPressed(new PSDKHelper.GoBackPressedListener() {
            @Override
            public void onBackPressed() {
                onTitleClicked();
            }
        });
        emailEdit = (EditText) dialog.findView("p_email");
        passwordEdit = (EditText) dialog.findView("p_register_password_et");
        passwordEye = (ImageView) dialog.findView("p_register_eye");
        registerButton = (Button) dialog.findView("p_bt_reg");
        passwordLayout = (RelativeLayout) dialog.findView("password_layout");
        backButton = (ImageView) dialog.findView("p_title_back");
        helpButton = (ImageView) dialog.findView("p_iv_help");
        // In bind mode the button reads "綁定", back is hidden, and the help icon becomes a close
        // control that only dismisses.
        if (PSDKHelper.isBindEmail) {
            registerButton.setText("綁定");
            backButton.setVisibility(View.GONE);
            helpButton.setImageResource(R.drawable.close_1_close);
            helpButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EmailRegisterView.this.dismissDialog();
                }
            });
        }
        // Accounts and visitors bind with an email only, so the password row is hidden.
        if (PSDKHelper.isAccount || PSDKHelper.isVisitor) passwordLayout.setVisibility(View.GONE);
    }

    @Override
    public void onHelpClicked() {
        // Opens help in EMAIL_REG mode and closes this dialog.
        super.onHelpClicked();
        PSDKHelper.getInstance().showHelpUI(HelpUI.HelpMode.EMAIL_REG);
        dismissDialog();
    }

    @Override
    public PasswordRegisterPresenter createPresenter() {
        return new PasswordRegisterPresenter();
    }

    @Override
    public String getLayoutName() {
        return "p_email_register";
    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }

    @Override
    public TextCallback createView() {
        return this;
    }

    @Override
    public void onText(String text) {

    }
}
