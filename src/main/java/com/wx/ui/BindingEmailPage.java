/*
 * Collects an email address and submits it through QuickLoginPresenter.quickLogin, together with
 * the account and password carried in the ServerData given at construction; the page acts as its
 * own EmptyCallback view.
 */
package com.wx.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.utils.PTools;
import com.wx.login.ui.AbstractLoginView;
import com.wx.account.presenter.QuickLoginPresenter;
import com.wx.sdk.bridge.EmptyCallback;

public class BindingEmailPage extends AbstractLoginView<EmptyCallback, QuickLoginPresenter> implements EmptyCallback, View.OnClickListener {

    public EditText emailEt;

    public View confirmButton;

    /**
     * Source of the account and password sent with the email; it must be non-null because onClick
     * dereferences it.
     */
    public final ServerData serverData;

    public BindingEmailPage(ServerData serverData) {
        this.serverData = serverData;
    }

    @Override
    public EmptyCallback createView() {
        return this;
    }

    @Override
    public QuickLoginPresenter createPresenter() {
        return new QuickLoginPresenter();
    }

    @Override
    public String getLayoutName() {
        return "p_binding_email";
    }

    @Override
    public void onTitleClicked() {
        // Going back reopens the quick-login tips screen with the same ServerData.
        PSDKHelper.getInstance().showQuicklyLoginTipsUI(serverData);
    }

    @Override
    public void onViewBound() {
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == confirmButton.getId()) {
            String email = emailEt.getText().toString().trim();
            // If the trimmed input is empty, a localized toast appears and nothing is sent.
            if (TextUtils.isEmpty(email)) {
                PTools.showToast(PSDKHelper.getActivity(), PTools.getResString(PSDKHelper.getActivity(), "p_c_email_is_empty"));
                return;
            }
            presenter.quickLogin(email, serverData.getAccount(), serverData.getPassword());
        }


    }

    @Override
    public void onPrepare() {
        // 邮箱
        emailEt = (EditText) resourceFinder.findView("p_email");
        // Kept as a plain View because onViewBound and onClick only need its listener and id.
        confirmButton = resourceFinder.findView("p_bt_ok");


    }

}
