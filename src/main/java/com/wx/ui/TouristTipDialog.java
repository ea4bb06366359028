/*
 * Reminds a guest that they can bind a phone, holding the ServerData and account given by the
 * caller. The bind button closes this dialog and opens the phone-binding screen with the same
 * data. The continue link finishes login, going through certification first when the data carries
 * an idcard. Back returns to the switch-account screen. The base class's presenter and view slots
 * are filled with EmptyPresenter and this dialog as EmptyCallback.
 */
package com.wx.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.account.presenter.EmptyPresenter;
import com.wx.sdk.bridge.EmptyCallback;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;

/**
 * 游客提示
 */
public class TouristTipDialog extends AbstractLoginView<EmptyCallback, EmptyPresenter> implements EmptyCallback, View.OnClickListener {

    public TextView tipText;
    public Button tipsButton;
    public TextView continueText;
    public ServerData serverData;
    public String account;

    public TouristTipDialog(ServerData serverData, String account) {
        this.serverData = serverData;
        this.account = account;
    }

    @Override
    public String getLayoutName() {
        return "p_tourist_tip";
    }

    @Override
    public EmptyCallback createView() {
        return this;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onTitleClicked() {
        // The dialog closes before the switch-account screen is opened in its place.
        dismissDialog();
        //返回时显示的是切换账号界面
        PSDKHelper.getInstance().switchAccountUI();
    }

    @Override
    public void onViewBound() {
        tipText.setOnClickListener(this);
        tipsButton.setOnClickListener(this);
        continueText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == tipText.getId()) {
            //点击提示文字不做处理
        } else if (id == tipsButton.getId()) {
            //在这里点击了绑定手机号提示
            dismissDialog();
            // The same serverData and account are passed on, so binding continues with the login
            // result this dialog was given.
            PSDKHelper.getInstance().showTouristBindingPhoneUI(serverData, account);
        } else if (id == continueText.getId()) {
            //在这里点击了继续游戏提示
            if (serverData == null) {
                return;
            }

            //判断是否需要实名认证
            if (!TextUtils.isEmpty(serverData.getIdcard())) {
                // The data is stored through updateServerData before certification starts. Unlike
                // the bind button, neither branch closes this dialog here.
                updateServerData(serverData);
                onCertificationRequired(serverData.getUserInfo());
            } else {
                onLoginSucceed(serverData);
            }
        }
    }

    @Override
    public void onPrepare() {
        tipText = (TextView) dialog.findViewByName("p_tip_tv");
        tipsButton = (Button) dialog.findViewByName("p_tips_button");
        continueText = (TextView) dialog.findViewByName("p_tips_continue");
    }
}
