/*
 * Runs the one-key phone screen when a logged-in user binds a mobile number. A token goes to
 * quickBindMobile with the current user's uid, and BindingResultCallback reports the result to the
 * stored listener. Code 1011 is reported to the listener as a cancellation. Other failures open
 * the manual binding dialog through bindingMobile, and the shared loading view is dismissed on
 * both paths.
 */
package com.wx.sdk.common;

import com.wx.api.ApiService;
import com.wx.platform.callback.WXOnekeyCallback;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;

public class BindOneKeyCallback implements WXOnekeyCallback {
    public final PBindCallListener listener;

    public final PAlertManager manager;

    /**
     * The helper argument is not stored, so every later call reaches it through
     * PSDKHelper.getInstance().
     */
    public BindOneKeyCallback(PSDKHelper pSDKHelper, PBindCallListener listener, PAlertManager alertManager) {
        this.listener = listener;
        this.manager = alertManager;
    }


    @Override
    public void onSuccess(String token) {
        // getCurrentUser() is dereferenced without a check, so this relies on a logged-in user;
        // showOneKeyBindingRebateUI returns early when there is none.
        ApiService.quickBindMobile(token, PSDKHelper.getCurrentUser().getUid(), new BindingResultCallback(this));
    }

    @Override
    public void onFail(int code, String msg) {
        if (code == 1011) {
            listener.onBindFailure("用户取消");
        } else {
            // The empty url argument opens the bind dialog without the "oneKeyBinding" marker that
            // onClickOtherPhone passes.
            PSDKHelper.getInstance().bindingMobile("", listener);
        }
        // The loading view created in showOneKeyBindingView is dismissed whichever branch ran.
        manager.dissmissLoadingView();
    }

    @Override
    public void onClickHelp() {

    }

    @Override
    public void onClickKefu() {

    }

    @Override
    public void onClickAccount() {

    }

    @Override
    public void onClickOtherPhone() {
        // The one-key screen is closed first, then the manual dialog opens with "oneKeyBinding" as
        // its url argument.
        WXOneKeyPlugin.getInstance().finishAuthUI();
        PSDKHelper.getInstance().bindingMobile("oneKeyBinding", listener);
    }

    @Override
    public void onClickVisitor() {
    }

    @Override
    public void onAuthViewShow(int code, String msg) {
        LogUtils.e("Point", "onAuthViewShow... code:msg ===> " + code + ":" + msg);
        // Code 1000 leaves the screen up and only dismisses the loading view; 1011 and all other
        // codes behave as in onFail.
        if (code == 1011) {
            listener.onBindFailure("用户取消");
        } else if (code != 1000) {
            PSDKHelper.getInstance().bindingMobile("", listener);
        }
        manager.dissmissLoadingView();
    }
}
