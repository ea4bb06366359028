/*
 * Prompt showing the account from the given ServerData, with three choices: bind an email, go back
 * to account switching, or continue with that account. The same ServerData supplies the displayed
 * name and the data each action uses. Continuing saves the account and reports login success; the
 * other two choices open another screen and dismiss this one.
 */
package com.wx.ui;

import android.view.View;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;
import com.wx.account.store.AccountStore;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.PTools;

public class QuickLoginTipsUI extends AbstractLoginView<LoginCallback, BasePresenter<LoginCallback>> implements View.OnClickListener{
    public final ServerData serverData;
    public TextView tipsText;
    public View bindButton;
    public View backButton;
    public View continueButton;

    public QuickLoginTipsUI(ServerData serverData) {
        // The tips text is the p_c_tourist resource string, then ": ", then the account; for
        // account "abc123" it reads label + ": abc123".
        String tips = PTools.getResString(PSDKHelper.getActivity(), "p_c_tourist") + ": " + serverData.getAccount();
        tipsText.setText(tips);
        this.serverData = serverData;
    }

    @Override
    public String getLayoutName() {
        return "p_quickly_login_tips";
    }

    @Override
    public void onPrepare() {
        tipsText = (TextView) resourceFinder.findView("p_tv_name");
        bindButton = resourceFinder.findView("p_bt_binding");//绑定
        backButton = resourceFinder.findView("p_tv_back");//返回
        continueButton = resourceFinder.findView("p_tv_continue");//继续
    }

    @Override
    public void onViewBound() {
        bindButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        continueButton.setOnClickListener(this);
    }

    @Override
    public void onTitleClicked() {

    }

    @Override
    public BasePresenter<LoginCallback> createPresenter() {
        return null;
    }

    @Override
    public LoginCallback createView() {
        return this;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if(bindButton.getId()==vId){
            // The email-binding screen receives the full ServerData of this account, then this
            // dialog closes.
            PSDKHelper.getInstance().showBindingEmailUI(serverData);
            dismissDialog();
        } else if(vId==backButton.getId()){//返回
            PSDKHelper.getInstance().switchAccountUI();
            dismissDialog();
        } else if(vId==continueButton.getId()) {//继续
            // Continuing saves the account locally before reporting success. PSDKHelper.password
            // and account are assigned after onLoginSucceed, so code run inside that call still
            // sees their earlier values.
            AccountStore.getInstance().saveAccount(serverData.getUserInfo());
            onLoginSucceed(serverData);
            PSDKHelper.password = serverData.getPassword();
            PSDKHelper.account = serverData.getAccount();
        }
    }
}
