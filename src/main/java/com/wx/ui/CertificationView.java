/*
 * Runs the real-name verification dialog. The user enters a name and ID number and must tick the
 * agreement, then the presenter verifies them for the stored user id. The presenter answers
 * through onSuccess or onFailure; both show a toast, and success also notifies the listener and
 * closes. showDialog and dismissDialog set and clear PSDKHelper's isUIShow. Dismissing with no
 * logged-in user, or with isLoginCertification set, forces a logout and returns to official login.
 */
package com.wx.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.account.presenter.RealNameVerifyPresenter;
import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.bridge.ResultCallback;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PTools;

/**
 * Description: 实名制界面
 */

public class CertificationView extends AbstractLoginView<ResultCallback, RealNameVerifyPresenter> implements View.OnClickListener, ResultCallback {
    public EditText nameEdit;
    public EditText certCodeEdit;
    public Button confirmButton;
    public ImageView backButton;
    public LinearLayout agreeLayout;
    public TextView protocolText;
    public CheckBox agreeCheckBox;
    public String userId;
    public boolean isCertifyMode;
    public PAuthenticationCallListener authListener;
    public TextView tipsText;

    public CertificationView(String uid, String certifyFlag) {
        this.userId = uid;
        // Only a flag of "0" enables certify mode. Any other value hides the back button if it has
        // already been found.
        isCertifyMode = "0".equals(certifyFlag);
        if (!isCertifyMode && this.backButton != null) this.backButton.setVisibility(View.INVISIBLE);
    }

    public void setAuthListener(PAuthenticationCallListener authListener) {
        this.authListener = authListener;
    }

    @Override
    public void onDismiss() {
        // Clears the certification flag and disables auto-login before logging out, then shows
        // official login. The dialog is closed in every case.
        if (PSDKHelper.getNowLoginUser() == null || PSDKHelper.isLoginCertification) {
            PSDKHelper.isLoginCertification = false;
            PSDKHelper.getInstance().setIsAutoLogin(false);
            PSDKHelper.getInstance().logout();
            PSDKHelper.getInstance().officialLogin();
        }
        dismissDialog();
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        PSDKHelper.getInstance().isUIShow = false;
    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public String getTitleText() {
        return PTools.getResString(dialog.getContext(), "p_certification");
    }

    @Override
    public void onViewBound() {
        confirmButton.setOnClickListener(this);
        agreeCheckBox.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == confirmButton.getId()) {
            // The agreement box is checked before the inputs. Its error goes through onFailure as
            // a toast.
            if (!agreeCheckBox.isChecked()) {
                onFailure("请阅读并同意《注册服务协议》");
                return;
            }
            String realName = nameEdit.getText().toString().trim();
            String certCode = certCodeEdit.getText().toString().trim();
            // Name and ID are not checked here. The request is sent only when a presenter exists
            // and userId is non-empty.
            if (presenter != null && !TextUtils.isEmpty(userId))
                presenter.verifyRealName(userId, realName, certCode);
        } else if (id == agreeLayout.getId()) {
            // Tapping the agreement row flips the checkbox, as tapping the box itself does.
            if (agreeCheckBox.isChecked()) {
                agreeCheckBox.setChecked(false);
            } else agreeCheckBox.setChecked(true);
        } else if (id == protocolText.getId()) {
            try {
                // Opens the agreement page at the pay URL plus "/idcard.html". Any exception is
                // printed and ignored.
                PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/idcard.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == backButton.getId()) {
            // The cancel is reported only when there is a user id, but the dialog always closes.
            if (authListener != null && !TextUtils.isEmpty(userId)) authListener.onAuthenticationCancel();
            dismissDialog();
        }
    }

    @Override
    public void onFailure(String errMsg) {
        PTools.showToast(PSDKHelper.getActivity(), errMsg);
    }

    @Override
    public void onSuccess(String sucMsg) {
        PTools.showToast(PSDKHelper.getActivity(), sucMsg);
        // Success is reported with the stored userId, not a value from the response.
        if (authListener != null && !TextUtils.isEmpty(userId)) authListener.onAuthenticationSucceed(userId);
        dismissDialog();
    }

    @Override
    public void onPrepare() {
        tipsText = (TextView) dialog.findView("p_tv_cer_tips");
        nameEdit = (EditText) dialog.findView("p_certification_name");
        certCodeEdit = (EditText) dialog.findView("p_certification_code");
        confirmButton = (Button) dialog.findView("p_certification_button");
        agreeLayout = (LinearLayout) dialog.findView("p_certification_agree");
        agreeCheckBox = (CheckBox) dialog.findView("p_certification_cb");
        protocolText = (TextView) dialog.findView("p_certification_protocol");
        backButton = (ImageView) dialog.findView("p_title_back");
    }

    @Override
    public void showDialog() {
        super.showDialog();
        PSDKHelper.getInstance().isUIShow = true;
    }

    @Override
    public RealNameVerifyPresenter createPresenter() {
        return new RealNameVerifyPresenter();
    }

    public void setTipsText(String msg) {
        // Null tipsText (before onPrepare) and empty messages are ignored.
        if (tipsText != null && !TextUtils.isEmpty(msg)) tipsText.setText(msg);
    }

    @Override
    public String getLayoutName() {
        return "p_certification_main";
    }

    @Override
    public ResultCallback createView() {
        return this;
    }
}
