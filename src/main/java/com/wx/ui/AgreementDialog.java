/*
 * Shows the service and privacy consent dialog and stores the user's choice. onPrepare looks up
 * the views by resource name and picks the welcome line. onViewBound dereferences those fields, so
 * it needs onPrepare to have run first; it routes both buttons and both link texts to onClick.
 * Agree or disagree writes two SPutils flags, tells the optional PAppDealListener and closes the
 * dialog, while the link texts open protocol pages and leave it open. Both factory methods return
 * null, so no presenter or view callback exists.
 */
package com.wx.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wx.sdk.callback.PAppDealListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.SPutils;
import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;

public class AgreementDialog extends AbstractLoginView implements View.OnClickListener {
    public TextView contentText;
    public TextView serviceText;
    public TextView privacyText;
    public TextView firstContentText;
    public Button disagreeButton;
    public Button agreeButton;

    public PAppDealListener listener;

    public String title;

    public AgreementDialog(String title, boolean isCancelable, PAppDealListener listener) {
        this.title = title;
        this.listener = listener;
        contentText.setText(title);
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
        return "p_app_deal";
    }

    @Override
    public void onTitleClicked() {
        // Tapping the title closes the dialog without writing either flag or calling the listener.
        dismissDialog();
    }

    @Override
    public void onViewBound() {
        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        serviceText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == disagreeButton.getId()) {
            // The two flags are always written as opposites: disagree leaves SP_WX_CHECK_SELF true
            // and SP_WX_AGREED false, and the agree branch writes the reverse.
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_CHECK_SELF", true);
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_AGREED", false);
            if (listener != null) {
                listener.onClickDisagree();
            }
            dismissDialog();
        } else if (id == agreeButton.getId()) {
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_AGREED", true);
            if (listener != null) {
                listener.onClickAgree();
            }
            dismissDialog();
        } else if (id == serviceText.getId()) {
            // The page URL is the PSDKHelper pay URL with a fixed file name appended, and the
            // dialog stays open behind it.
            PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/userprotocol_new.html");
        } else if (id == privacyText.getId()) {
            PSDKHelper.getInstance().loadUrl(PSDKHelper.getPAYUrl() + "/private_new.html");
        }
    }

    @Override
    public void onPrepare() {
        contentText = (TextView) resourceFinder.findView("p_tv_content");
        disagreeButton = (Button) resourceFinder.findView("p_bt_disagree");
        agreeButton = (Button) resourceFinder.findView("p_bt_agree");
        serviceText = (TextView) resourceFinder.findView("p_tv_service_deal");
        privacyText = (TextView) resourceFinder.findView("p_tv_secret_deal");
        firstContentText = (TextView) resourceFinder.findView("p_tv_first_content");
        // The local keeps the value read before the write below, so the very first prepare sees
        // false even though the stored flag becomes true right after; every later prepare sees
        // true.
        boolean isFirstInstall = SPutils.getUtils(PSDKHelper.getActivity()).getBoolean("SP_WX_FIRST_INSTALL", false);
        if (!isFirstInstall) {
            SPutils.getUtils(PSDKHelper.getActivity()).putBoolean("SP_WX_FIRST_INSTALL", true);
        }
        // The welcome-back text appears only when the new agreement version is on and the flag was
        // already set; otherwise the welcome-to-download text is shown.
        if (PSDKHelper.getInstance().isNewDealVersion() && isFirstInstall) {
            firstContentText.setText("欢迎回到游戏！\n1.为了提供更好的游戏体验，我们会根据您使用的具体功能需要，收集必要的用户信息（如读取手机状态信息、读写存储卡权限）");
        } else {
            firstContentText.setText("欢迎下载本游戏！\n1.为了提供更好的游戏体验，我们会根据您使用的具体功能需要，收集必要的用户信息（如读取手机状态信息、读写存储卡权限）");
        }
    }

}
