/*
 * Help dialog with user-agreement, privacy-policy and account-deletion links that returns to the
 * screen that opened it. The HelpMode passed in decides where onTitleClicked goes, and onViewBound
 * points the back key at the same method. Document links use PSDKHelper's configured paths and
 * fall back to fixed pages under the pay URL. The deletion link tries an external viewer first and
 * falls back to PSDKHelper.loadUrl. No presenter or callback view is created.
 */
package com.wx.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.LogUtils;

public class HelpUI extends AbstractLoginView {
    public View userProtocolView;
    public View privacyView;
    public View destroyAccountView;

    /**
     * Names the calling screen; each value maps to one return route in onTitleClicked.
     */
    public enum HelpMode {
        ONKEY_LOGIN, PHONE_LOGIN, ACCOUNT_LOGIN,SWITCH_LOGIN,FIND_PWD_BY_EMAIL,EMAIL_REG
    }

    public final HelpMode mode;

    /**
     * A null mode matches no branch in onTitleClicked, so going back then only closes the dialog.
     */
    public HelpUI(HelpMode mode) {
        this.mode = mode;
    }

    @Override
    public void onTitleClicked() {
        dismissDialog();
        LogUtils.e("HelpUI","GO BACK.....");
        if(mode == HelpMode.ONKEY_LOGIN){
            PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
        }else if(mode == HelpMode.PHONE_LOGIN){
            PSDKHelper.getInstance().mobileRegisterUI();
        }else if(mode == HelpMode.ACCOUNT_LOGIN){
            PSDKHelper.getInstance().loginUI();
        }else if(mode == HelpMode.SWITCH_LOGIN){
            PSDKHelper.getInstance().switchAccountUI();
        }else if(mode == HelpMode.FIND_PWD_BY_EMAIL){
            PSDKHelper.getInstance().showFindPasswordByEmailUI();
        }else if(mode == HelpMode.EMAIL_REG){
            PSDKHelper.getInstance().showEmailRegisterUI();
        }
    }

    @Override
    public void onPrepare() {
        userProtocolView = resourceFinder.findView("p_ll_check_user");//用户协议
        privacyView = resourceFinder.findView("p_ll_check_private");//隐私政策
        destroyAccountView = resourceFinder.findView("p_ll_destroy_account");//注销账户

    }

    @Override
    public void onViewBound() {
        // Each link view is null-checked, so a layout without one of them simply gets no listener
        // for it.
        if (destroyAccountView != null) {
            destroyAccountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The deletion page is the pay URL plus /help/index with the init info's site
                    // as the site query value.
                    String url = PSDKHelper.getPAYUrl() + "/help/index?site=" + PSDKHelper.getInitInfo().getSite();
                    LogUtils.e("Point", "DestroyAccountUrl url ===> " + url);
                    // A VIEW intent hands the page to an external app; if starting it throws, for
                    // example because no app handles it, the page loads through PSDKHelper.loadUrl
                    // instead.
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url)); //浏览器
                        PSDKHelper.getActivity().startActivity(intent);
                    } catch (Exception e) {
                        PSDKHelper.getInstance().loadUrl(url);
                    }
                }
            });
        }
        PSDKHelper.getInstance().setGoBackPressed(new PSDKHelper.GoBackPressedListener() {
            @Override
            public void onBackPressed() {
                Log.e("GoBackPressed","成功感应");
                HelpUI.this.onTitleClicked();
            }
        });
        if (userProtocolView != null) {
            userProtocolView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//用户协议
                    // A configured path takes priority. An empty one falls back to
                    // /userprotocol_new.html under the pay URL, one not starting with http is
                    // appended to the pay URL as relative, and anything else is used as given.
                    // Example: "/terms.html" becomes payUrl + "/terms.html".
                    String dealLocal = PSDKHelper.sDealUserLocal;
                    if (TextUtils.isEmpty(dealLocal)) {
                        dealLocal = PSDKHelper.getPAYUrl() + "/userprotocol_new.html";
                    } else if (!dealLocal.startsWith("http")) {
                        dealLocal = PSDKHelper.getPAYUrl() + dealLocal;
                    }
                    try {
                        PSDKHelper.getInstance().loadUrl(dealLocal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        if (privacyView != null) {
            privacyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//隐私政策
                    // Same resolution as the user agreement, using the private-policy path and
                    // /private_new.html as the fallback.
                    String privacyLocal = PSDKHelper.sDealPrivateLocal;
                    if (TextUtils.isEmpty(privacyLocal)) {
                        privacyLocal = PSDKHelper.getPAYUrl() + "/private_new.html";
                    } else if (!privacyLocal.startsWith("http")) {
                        privacyLocal = PSDKHelper.getPAYUrl() + privacyLocal;
                    }
                    try {
                        PSDKHelper.getInstance().loadUrl(privacyLocal);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public String getLayoutName() {
        return "p_ui_help";
    }

    @Override
    public LoginCallback createView() {
        return null;
    }
}
