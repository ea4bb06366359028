/*
 * Quick account switcher. It prefills the first stored account and lets the user pick another from
 * an AccountPopup list. After a captcha, it logs in with that account's saved session. It also
 * offers guest login, Google or Facebook login through the third-party listener, and a link to the
 * full login screen. Results of presenter calls come back through the ServerCallback methods: a
 * failed session login routes to phone or normal login, and server data saves the account and
 * completes login. showDialog and dismissDialog keep PSDKHelper.isSwitchUIShow in step with
 * visibility, and dismissal also closes the shared popup.
 */
package com.wx.ui;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.core.floatview.AccountPopup;
import com.wx.account.presenter.GuestAccountPresenter;
import com.wx.account.store.AccountStore;
import com.wx.sdk.bridge.ServerCallback;
import com.wx.sdk.callback.ChannelBindEmailListener;
import com.wx.sdk.callback.PCaptchaResultListener;
import com.wx.sdk.callback.PPopCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;

import java.util.List;

/**
 * 切换账号
 */
public class SwitchAccountDialog extends AbstractLoginView<ServerCallback, GuestAccountPresenter> implements ServerCallback, View.OnClickListener, ChannelBindEmailListener {

    public ImageView dropdownIcon;
    public Button switchButton;
    public View moreView;
    public EditText accountEdit;
    public RelativeLayout popLayout;
    public View touristView;
    public View googleLoginView;
    public View closeView;
    public TextView googleLoginText;
    /**
     * The account whose session the switch button uses. While it is null, the switch button does
     * nothing.
     */
    public UserInfo currentUser;
    public View fbLoginView;

    public TextView fbLoginText;
    public TextView guestLoginText;
    public TextView accountLoginText;
    public TextView tipText;


    @Override
    public String getLayoutName() {
        return "p_switch_account";
    }

    public SwitchAccountDialog() {
        //标题栏隐藏
        hideTitle();

        // The first entry of getNormalAccounts is the default choice. With a null or empty list,
        // or no edit field yet, nothing is prefilled and currentUser stays null.
        List<UserInfo> userInfoList = AccountStore.getInstance().getNormalAccounts();
        if (userInfoList != null && userInfoList.size() > 0 && accountEdit != null) {
            currentUser = userInfoList.get(0);
            accountEdit.setText(userInfoList.get(0).getAccount());

        }
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();

        PSDKHelper.getInstance().isSwitchUIShow = false;
        // AccountPopup is obtained per activity through getInstance, so it is closed here to keep
        // the account list from staying on screen after this dialog.
        AccountPopup.getInstance(PSDKHelper.getActivity()).dismiss();
    }

    @Override
    public boolean isHelpVisible() {
        return true;
    }

    @Override
    public void onHelpClicked() {
        super.onHelpClicked();
        // Help opens in SWITCH_LOGIN mode, and then this dialog closes.
        PSDKHelper.getInstance().showHelpUI(HelpUI.HelpMode.SWITCH_LOGIN);
        dismissDialog();
    }

    @Override
    public void showDialog() {
        super.showDialog();

        PSDKHelper.getInstance().isSwitchUIShow = true;
    }

    @Override
    public void onTitleClicked() {
        //返回时关闭界面
        dismissDialog();
        Log.e("GoBackPressed","goBackPressed: 8");
    }

    @Override
    public ServerCallback createView() {
        return this;
    }

    @Override
    public GuestAccountPresenter createPresenter() {
        return new GuestAccountPresenter();
    }

    @Override
    public void onViewBound() {
        dropdownIcon.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        moreView.setOnClickListener(this);
        touristView.setOnClickListener(this);

        googleLoginView.setOnClickListener(this);
        fbLoginView.setOnClickListener(this);

        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        int id = view.getId();
        if (id == dropdownIcon.getId()) {
            //显示账号列表弹框
            List<UserInfo> accounts = AccountStore.getInstance().getNormalAccounts();
            // Uses the shared popup with a fresh account list, sizes it to popLayout's width and
            // anchors it there. Picking an entry updates currentUser and the text field, with the
            // cursor at the end.
            AccountPopup.getInstance(PSDKHelper.getActivity()).setAccounts(accounts).setWidth(popLayout.getWidth())
                    .setCallback(new PPopCallBack() {
                        @Override
                        public void onClick(final UserInfo userInfo) {
                            //设置在账号输入框
                            currentUser = userInfo;
                            accountEdit.setText(userInfo.getAccount());
                            accountEdit.setSelection(accountEdit.length());

                            dropdownIcon.setRotation(360);
                        }
                    })
                    .show(popLayout);

        } else if (id == switchButton.getId()) {
            //已选择历史账号时,验证后用会话登录
            if (currentUser != null) {

                // Only a passing captcha starts sessionLogin, using the stored uid and session id.
                // A failing captcha does nothing and leaves the dialog open.
                PSDKHelper.getInstance().showCaptchaUI(new PCaptchaResultListener() {
                    @Override
                    public void onResultCallback(boolean result, String captcha) {
                        if (result) {
                            presenter.sessionLogin(currentUser.getAccount(),
                                    currentUser.getUid(), currentUser.getSessionid());
                        }
                    }
                });
            }
        } else if (id == moreView.getId()) {
            //打开登录界面
            dismissDialog();
            PSDKHelper.getInstance().loginUI();

        } else if (id == touristView.getId()) {
            //游客登录
            String quicklyAC = SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_QUICKLY_ACCOUNT", "");
            String quicklyPWD = SPutils.getUtils(PSDKHelper.getActivity()).getString("SP_WX_QUICKLY_PWD", "");
            if (TextUtils.isEmpty(quicklyAC) || TextUtils.isEmpty(quicklyPWD)) {
                presenter.guestLogin();
            } else {
                PSDKHelper.account = quicklyAC;
                PSDKHelper.password = quicklyPWD;
                presenter.login(quicklyAC, quicklyPWD);
            }

        } else if (id == googleLoginView.getId()) {
            LogUtils.e("wx", "gg login...");
            // Without a third-party listener the tap only logs. With one, provider code 1 is
            // passed and the dialog closes; the Facebook branch does the same with code 2.
            if (PSDKHelper.getInstance().getThirdListener() != null) {
                //1 为Google ;
                PSDKHelper.getInstance().getThirdListener().loginByOthers(1);
                dismissDialog();
            }
        } else if (id == closeView.getId()) {
            //关闭登录
            dismissDialog();
        } else if (id == fbLoginView.getId()) {
            LogUtils.e("wx", "fb login...");
            if (PSDKHelper.getInstance().getThirdListener() != null) {
                //2 为Fb
                PSDKHelper.getInstance().getThirdListener().loginByOthers(2);
                dismissDialog();
            }
        } 
    }

    @Override
    public void onPrepare() {
        // Sends the system back key to the same handler as the title bar, so back closes this
        // dialog.
        PSDKHelper.getInstance().setGoBackPressed(new PSDKHelper.GoBackPressedListener() {
            @Override
            public void onBackPressed() {
                onTitleClicked();
            }
        });


        googleLoginText = (TextView) dialog.findViewByName("signingoogle");
        fbLoginText = (TextView) dialog.findViewByName("signinfb");
        guestLoginText = (TextView) dialog.findViewByName("signinyk");
        accountLoginText = (TextView) dialog.findViewByName("signinzh");
        tipText = (TextView) dialog.findViewByName("textView");

        // Any exception here, including one from a missing text view, skips the remaining
        // setTypeface calls and leaves default fonts; it is only logged.
        try {
            Typeface typeface = FontLoader.loadFont(PSDKHelper.getActivity(), "aaa.ttf");
            googleLoginText.setTypeface(typeface);
            fbLoginText.setTypeface(typeface);
            guestLoginText.setTypeface(typeface);
            accountLoginText.setTypeface(typeface);
            tipText.setTypeface(typeface);
        } catch (Exception e) {
            Log.e("wx","set google text error||"+e);
        }


        dropdownIcon = (ImageView) dialog.findViewByName("p_switch_account_drop_down");
        switchButton = (Button) dialog.findViewByName("p_switch_account_button");
        moreView = dialog.findViewByName("p_switch_account_more");
        // Flags choose which entries show: sP8LoginStatus for the more link, sQuickLoginStatus for
        // guest, sFBLoginStatus for Facebook. The Google view has no flag here.
        if (moreView != null) {
            moreView.setVisibility(PSDKHelper.sP8LoginStatus ? View.VISIBLE : View.GONE);
        }
        accountEdit = (EditText) dialog.findViewByName("p_switch_account_username_et");
        popLayout = (RelativeLayout) dialog.findViewByName("p_pop");
        touristView = dialog.findViewByName("p_ll_tourist");
        if (touristView != null) {
            touristView.setVisibility(PSDKHelper.sQuickLoginStatus ? View.VISIBLE : View.GONE);
        }

        googleLoginView = dialog.findViewByName("p_ll_gg");

        fbLoginView = dialog.findViewByName("p_ll_fb");
        if (fbLoginView != null) {
            fbLoginView.setVisibility(PSDKHelper.sFBLoginStatus ? View.VISIBLE : View.GONE);
        }

        closeView = dialog.findViewByName("p_iv_close");
    }

    @Override
    public void onSessionLoginFailed() {
        //选择手机号登录入口
        if (currentUser != null) {
            // Phone-number accounts go to the mobile one-key screen and others go to normal login.
            // With no selected account, the phone screen is used, and the dialog closes in every
            // case.
            if (PTools.checkPhoneNumber(currentUser.getAccount())) {
                PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
            } else {
                PSDKHelper.getInstance().loginUI();
            }
        } else {
            PSDKHelper.getInstance().showOnekeyLoginUI("MobileRegisterUI");
        }
        dismissDialog();
    }

    @Override
    public void onServerData(ServerData serverData) {
        // The dialog closes before the account is saved and the login completes.
        dismissDialog();

        // The account is stored before onLoginSucceed. PSDKHelper.password and account are only
        // updated after it returns.
        AccountStore.getInstance().saveAccount(serverData.getUserInfo());

        onLoginSucceed(serverData);
        //保存此时请求得到的数据为全局值
        PSDKHelper.password = serverData.getPassword();
        PSDKHelper.account = serverData.getAccount();
    }

    @Override
    public void onRetry() {
        //do nothing
    }

    @Override
    public void wBindEmailSuccess() {
        dismissDialog();
    }

    @Override
    public void wBindEmailFailure(String info) {

    }
}
