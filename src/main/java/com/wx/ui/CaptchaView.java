/*
 * Runs a local image captcha in a tip-style dialog with its title hidden. CaptchaUtils draws a
 * bitmap, the typed text is checked against it, and the outcome goes to a PCaptchaResultListener.
 * There is no presenter or callback view, so all logic lives in the click handler.
 */
package com.wx.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;
import com.wx.sdk.callback.PCaptchaResultListener;
import com.wx.sdk.utils.CaptchaUtils;

public class CaptchaView extends AbstractLoginView implements View.OnClickListener {
    public ImageView captchaImage;
    public View cancelView;
    public EditText codeEdit;
    public View confirmView;
    public PCaptchaResultListener resultListener;

    public void setResultListener(PCaptchaResultListener listener) {
        this.resultListener = listener;
    }

    @Override
    public void onViewBound() {
        cancelView.setOnClickListener(this);
        codeEdit.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        captchaImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel always closes, then reports false if a listener is set.
        if (id == cancelView.getId()) {
            dismissDialog();
            if (resultListener != null) resultListener.onResultCallback(false, "取消");
        } else if (id == confirmView.getId()) {
            String result = codeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(result)) {
                Toast.makeText(dialog.getContext(), "不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // On a wrong code a new bitmap is drawn and the input cleared, so the retry checks
            // against the new captcha.
            if (!CaptchaUtils.getInstance().checkCode(result)) {
                Toast.makeText(dialog.getContext(), "验证错误，请重新验证", Toast.LENGTH_SHORT).show();
                captchaImage.setImageBitmap(CaptchaUtils.getInstance().createBitmap());
                codeEdit.setText("");
                return;
            }
            // With no listener set, a correct code leaves the dialog open.
            if (resultListener != null) {
                dismissDialog();
                resultListener.onResultCallback(true, "成功");
            }
        } else if (id == captchaImage.getId()) {
            // Tapping the image draws a new captcha.
            captchaImage.setImageBitmap(CaptchaUtils.getInstance().createBitmap());
        }
    }

    @Override
    public void onPrepare() {
        hideTitle();
        cancelView = dialog.findView("p_title_back");
        captchaImage = (ImageView) dialog.findView("p_iv_captcha");
        // The first captcha is drawn as soon as the image view is found.
        captchaImage.setImageBitmap(CaptchaUtils.getInstance().createBitmap());
        codeEdit = (EditText) dialog.findView("p_et_result");
        confirmView = dialog.findView("p_bt_ok");
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public LoginCallback createView() {
        return null;
    }

    @Override
    public String getLayoutName() {
        return "p_ui_captcha";
    }

    @Override
    public String getDialogName() {
        return "p_tip_dialog";
    }

    @Override
    public void onTitleClicked() {

    }
}
