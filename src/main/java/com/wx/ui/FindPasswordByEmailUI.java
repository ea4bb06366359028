/*
 * Password-reset-by-email screen guarded by a locally generated letter captcha. onPrepare draws a
 * captcha bitmap and finds the inputs, onViewBound attaches the submit listener, and onClick
 * validates before giving the email to NoticePresenter. The presenter answers through onErr, which
 * shows any message and returns to login.
 */
package com.wx.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.bridge.ErrorCallback;
import com.wx.account.presenter.NoticePresenter;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.CaptchaLetterUtils;
import com.wx.sdk.utils.PTools;

/**
 * Serves as its own ErrorCallback, so presenter results come back through onErr.
 */
public class FindPasswordByEmailUI extends AbstractLoginView<ErrorCallback, NoticePresenter> implements ErrorCallback,View.OnClickListener{
    public EditText emailEdit;
    public ImageView captchaImage;
    public EditText writeCaptchaEt;
    public View findBtView;



    @Override
    public String getLayoutName() {
        return "p_find_password_by_email";
    }

    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }



    @Override
    public void onTitleClicked() {
        PSDKHelper.getInstance().loginUI();
    }

    @Override
    public void onPrepare() {
        captchaImage = (ImageView) resourceFinder.findView("p_iv_captcha");//验证码
        // The captcha image is drawn once here from the shared CaptchaLetterUtils instance, whose
        // checkCode is what onClick compares the typed text against; onClick does not redraw it.
        captchaImage.setImageBitmap(CaptchaLetterUtils.getInstance().createBitmap());

        emailEdit = (EditText) resourceFinder.findView("p_email");
        writeCaptchaEt = (EditText) resourceFinder.findView("p_et_captcha");

        findBtView = resourceFinder.findView("p_bt_find");

    }

    @Override
    public void onViewBound() {

        findBtView.setOnClickListener(this);

    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }
    @Override
    public void onHelpClicked() {
        super.onHelpClicked();
        // Opens help in FIND_PWD_BY_EMAIL mode, so leaving help reopens this screen.
        PSDKHelper.getInstance().showHelpUI(HelpUI.HelpMode.FIND_PWD_BY_EMAIL);
        dismissDialog();
    }

    @Override
    public void onClick(View v) {

        // Checks run in order: email present, captcha present, captcha matches. The first failure
        // shows a toast and returns, so resetPasswordByEmail is called only when all three pass.
        if (v.getId() == findBtView.getId()) {
            String email = emailEdit.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_please_input_email"));
                return;
            }
            String captcha = writeCaptchaEt.getText().toString().trim();
            if (TextUtils.isEmpty(captcha)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_please_input_captcha"));
                return;
            }
            if (!CaptchaLetterUtils.getInstance().checkCode(captcha)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_captcha_error"));
                return;
            }

            // Only the trimmed email is sent; the captcha is checked locally and not passed on.
            presenter.resetPasswordByEmail(email);
        }
    }

    @Override
    public ErrorCallback createView() {
        return this;
    }

    @Override
    public void onErr(String message) {
        if(!TextUtils.isEmpty(message)) {
            PTools.showToast(PSDKHelper.getActivity(), message);
        }
        onTitleClicked();
        dismissDialog();
    }
}
