/*
 * Password-login dialog. onPrepare finds the widgets by resource name and sets the agreement
 * widgets from stored preferences. onViewBound wires the click listeners and back handling, and
 * onClick routes each widget to its action. Login needs the agreement box checked, then a
 * successful captcha, before the presenter gets the trimmed username, password and save-password
 * flag. The constructor and the account drop-down both read saved accounts from AccountStore, and
 * a username watcher clears the password on every username edit so a filled-in password does not
 * stay paired with a different name.
 */
package com.wx.ui;

import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.bridge.PasswordLoginView;
import com.wx.account.presenter.PasswordLoginPresenter;
import com.wx.account.store.AccountStore;
import com.wx.core.floatview.AccountPopup;
import com.wx.sdk.callback.PCaptchaResultListener;
import com.wx.sdk.callback.PPopCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;

import java.util.List;

/**
 * Acts as its own presenter view (createView returns this) and as the one click handler for all of
 * its widgets, so onClick must tell the widgets apart by view id.
 */
public class AccountLoginUI extends AbstractLoginView<PasswordLoginView, PasswordLoginPresenter> implements
        PasswordLoginView, View.OnClickListener,View.OnLongClickListener {
    public EditText usernameInput;
    public EditText passwordInput;
    public Button loginButton;
    public ImageView dropDownIcon;
    public TextView forgotPasswordText;
    public TextView registerText;
    public TextView bindingText;
    /**
     * Anchor view for the account drop-down popup; its current width also sets the popup's width.
     */
    public RelativeLayout popLayout;
    public TextView accountDealText;
    public TextView secretDealText;
    public TextView regDealText;
    /**
     * Its checked state is passed to presenter.login as the save-password flag when login runs.
     */
    public CheckBox savePswCheck;
    /**
     * Login is refused while this is unchecked; onPrepare pre-checks and hides it when agreement
     * is already stored or the deal switch removes the agreement step.
     */
    public CheckBox agreeCheck;
    public TextView readText;
    public TextView checkText;
    public View dealLayout;
    public ImageView eyeIcon;

    @Override
    public PasswordLoginPresenter createPresenter() {
        return new PasswordLoginPresenter();
    }

    /**
     * Fills in the first saved normal account unless cloud gaming is on, putting the cursor after
     * the name; an empty saved password becomes an empty string. With a null list or at most one
     * saved account, the drop-down icon is hidden because there is nothing to choose between.
     */
    public AccountLoginUI() {
        List<UserInfo> list = AccountStore.getInstance().getNormalAccounts();
        if (!PSDKHelper.getInstance().cloudGaming && list != null && list.size() > 0) {
            if (usernameInput != null) {
                // Username is set before password because the username watcher clears the password
                // on each change; reversing the order would blank the filled-in password.
                usernameInput.setText(list.get(0).getAccount());
                usernameInput.setSelection(list.get(0).getAccount().length());
                passwordInput.setText(TextUtils.isEmpty(list.get(0).getPassword()) ? "" : list.get(0).getPassword());//密码如果为空就显示为空字符串不能为null
            }
        }
        if (list == null || list.size() <= 1) {
            dropDownIcon.setVisibility(View.GONE);
        }

    }

    @Override
    public String getLayoutName() {
        return "p_account_login";
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        AccountPopup.getInstance(PSDKHelper.getActivity()).dismiss();
    }


    @Override
    public String getTitleText() {
        return PTools.getResString(PSDKHelper.getActivity(), "p_c_account_login_title");
    }


    @Override
    public void onTitleClicked() {
        dismissDialog();
        PSDKHelper.getInstance().switchAccountUI();
    }

    @Override
    public void onPrepare() {
        usernameInput = (EditText) resourceFinder.findView("p_login_username_et");//账号
        passwordInput = (EditText) resourceFinder.findView("p_login_password_et");//密码
        loginButton = (Button) resourceFinder.findView("p_login_button");
        dropDownIcon = (ImageView) resourceFinder.findView("p_login_drop_down");
        if (PSDKHelper.getInstance().cloudGaming) {
            dropDownIcon.setVisibility(View.GONE);
        }
        forgotPasswordText = (TextView) resourceFinder.findView("p_login_find_password");
        registerText = (TextView) resourceFinder.findView("p_login_register_tv");
        // The register link is shown only while the user-registration switch is on.
        registerText.setVisibility(PSDKHelper.getUserRegSwitch() ? View.VISIBLE : View.GONE);
        bindingText = (TextView) resourceFinder.findView("p_login_binding_tv");
        bindingText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        popLayout = (RelativeLayout) resourceFinder.findView("p_pop");
        accountDealText = (TextView) resourceFinder.findView("p_tv_account_deal");//用户协议
        secretDealText = (TextView) resourceFinder.findView("p_tv_secret_deal");//隐私协议
        regDealText = (TextView) resourceFinder.findView("p_tv_reg_deal");

        savePswCheck = (CheckBox) resourceFinder.findView("p_cb_save_psw");
        agreeCheck = (CheckBox) resourceFinder.findView("p_cb_check");
        checkText = (TextView) resourceFinder.findView("p_tv_check");
        readText = (TextView) resourceFinder.findView("p_tv_read");
        dealLayout = resourceFinder.findView("p_ll_deal");
        // With no stored agreement, the user must tick the box and sees the check prompt. With
        // agreement stored, the box is checked and hidden and the read text is shown instead.
        if (!(SPutils.getUtils(PSDKHelper.getActivity()).getBoolean("SP_WX_AGREED", false))) {
            agreeCheck.setVisibility(View.VISIBLE);
            agreeCheck.setChecked(false);
            checkText.setVisibility(View.VISIBLE);
            readText.setVisibility(View.GONE);
        } else {
            agreeCheck.setVisibility(View.GONE);
            agreeCheck.setChecked(true);
            checkText.setVisibility(View.GONE);
            readText.setVisibility(View.VISIBLE);
        }

        // Deal-switch status 1 always hides the agreement area and treats agreement as given.
        // Status 0 does the same only if self-check is off or agreement is stored. Any other
        // value, including the default -1, keeps the state from the block above. Example: status
        // 0, self-check true, not agreed leaves the box visible and unchecked.
        if (1 == SPutils.getUtils(PSDKHelper.getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1)) {
            dealLayout.setVisibility(View.GONE);
            agreeCheck.setVisibility(View.GONE);
            agreeCheck.setChecked(true);
            checkText.setVisibility(View.GONE);
            readText.setVisibility(View.VISIBLE);
        } else if (0 == SPutils.getUtils(PSDKHelper.getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1) &&
				(!SPutils.getUtils(PSDKHelper.getActivity()).getBoolean("SP_WX_CHECK_SELF", true) ||
                SPutils.getUtils(PSDKHelper.getActivity()).getBoolean("SP_WX_AGREED",false))) {
            dealLayout.setVisibility(View.GONE);
            agreeCheck.setVisibility(View.GONE);
            agreeCheck.setChecked(true);
            checkText.setVisibility(View.GONE);
            readText.setVisibility(View.VISIBLE);
        }
        eyeIcon = (ImageView) resourceFinder.findView("p_register_eye");

    }


    @Override
    public void onViewBound() {
        PSDKHelper.getInstance().setGoBackPressed(new PSDKHelper.GoBackPressedListener() {
            @Override
            public void onBackPressed() {
                AccountLoginUI.this.onTitleClicked();
            }
        });
        eyeIcon.setOnClickListener(this);
        regDealText.setOnClickListener(this);
        accountDealText.setOnClickListener(this);
        secretDealText.setOnClickListener(this);

        loginButton.setOnClickListener(this);
        dropDownIcon.setOnClickListener(this);
        forgotPasswordText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        registerText.setClickable(true);
        registerText.setFocusable(true);
        bindingText.setOnClickListener(this);
        // Clearing the password before any username change drops a password filled in by the
        // constructor or the drop-down as soon as the user edits the name.
        usernameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                passwordInput.setText("");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }

    @Override
    public void onHelpClicked() {
        super.onHelpClicked();
        PSDKHelper.getInstance().showHelpUI(HelpUI.HelpMode.ACCOUNT_LOGIN);
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        final int vId = v.getId();
        if (vId == forgotPasswordText.getId()) {
            PSDKHelper.getInstance().showFindPasswordByEmailUI();
            dismissDialog();
        } else if (vId == loginButton.getId()) {//直接登录
            // Both fields are read and trimmed before the captcha opens, so the values sent are
            // the ones present at the tap, not at captcha completion.
            final String username = usernameInput.getText().toString().trim();
            final String password = passwordInput.getText().toString().trim();

            if (!agreeCheck.isChecked()) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_need_agree"));
                return;
            }

            // Login runs only on a successful captcha with a non-null presenter; a failed captcha
            // leaves the screen unchanged.
            PSDKHelper.getInstance().showCaptchaUI(new PCaptchaResultListener() {
                @Override
                public void onResultCallback(boolean success, String msg) {
                    if (success) {
                        if (presenter != null) {
                            presenter.login(username, password, savePswCheck.isChecked());
                        }
                    }
                }
            });
        } else if (vId == dropDownIcon.getId()) {
            // The popup is a shared instance; each open replaces its accounts, width and pick
            // callback before it is shown under popLayout.
            List<UserInfo> allUsers = AccountStore.getInstance().getNormalAccounts();
            AccountPopup.getInstance(PSDKHelper.getActivity())
                    .setAccounts(allUsers)
                    .setWidth(popLayout.getWidth())
                    .setCallback(new PPopCallBack() {
                        @Override
                        public void onClick(UserInfo info) {
                            // Username first, then password, for the same watcher-order reason as
                            // in the constructor.
                            usernameInput.setText(info.getAccount());
                            usernameInput.setSelection(usernameInput.length());
                            passwordInput.setText(TextUtils.isEmpty(info.getPassword()) ? "" : info.getPassword());
                        }
                    })
                    .show(popLayout);
        } else if (vId == bindingText.getId()) {
            PSDKHelper.getInstance().bindingMobileUI(null, "bindingUI");
            dismissDialog();
        } else if (vId == registerText.getId()) {
            Log.e("register_error", "onClick: 注册按键");
            // Registration also goes through the captcha; on success the three PSDKHelper flags
            // are reset to false before the email registration screen opens.
            PSDKHelper.getInstance().showCaptchaUI(new PCaptchaResultListener() {
                @Override
                public void onResultCallback(boolean success, String msg) {
                    Log.e("register_error", "onClick: 注册按键||" + success);
                    if (success) {
                        PSDKHelper.isBindEmail = false;
                        PSDKHelper.isAccount = false;
                        PSDKHelper.isVisitor = false;
                        PSDKHelper.getInstance().showEmailRegisterUI();
                        dismissDialog();
                    }
                }
            });
        } else if (vId == accountDealText.getId()) {//用户协议
            // A failure opening the document is only printed; the dialog stays open.
            try {
                PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/userprotocol_new.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vId == secretDealText.getId()) {//隐私政策
            try {
                PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/private_new.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vId == regDealText.getId()) {//校验实名验证
            try {
                PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/idcard.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (vId == eyeIcon.getId()) {
            // The eye icon toggles masking. Only the exact combination of text class and password
            // variation counts as masked and is switched to plain text; any other input type is
            // switched to masked.
            if ((InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD) == passwordInput.getInputType()) {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                eyeIcon.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_on"));
            } else {
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                        | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                eyeIcon.setImageResource(PTools.getResId(PSDKHelper.getActivity(), "drawable", "p_eye_off"));
            }
            passwordInput.setSelection(passwordInput.length());//光标移到末尾
        }
    }

    @Override
    public boolean onLongClick(View v) {
        PTools.showToast(PSDKHelper.getActivity(),"版本号等待开发");
        return false;
    }

    @Override
    public PasswordLoginView createView() {
        return this;
    }

}
