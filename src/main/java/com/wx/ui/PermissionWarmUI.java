/*
 * Permission explanation dialog with a single confirm button. Both the confirm button and the
 * title click go through notifyAndClose, which calls the listener given at construction, if there
 * is one, and then dismisses the dialog.
 */
package com.wx.ui;

import android.view.View;
import android.widget.Button;

import com.wx.login.ui.AbstractLoginView;
import com.wx.sdk.bridge.NoopCallback;
import com.wx.login.presenter.PermissionWarmPresenter;
import com.wx.sdk.callback.ViewListener;

public class PermissionWarmUI extends AbstractLoginView<NoopCallback, PermissionWarmPresenter> implements NoopCallback,View.OnClickListener{
    public Button confirmButton;
    /**
     * Optional; notifyAndClose skips it when null and still closes the dialog.
     */
    public ViewListener listener;

    public PermissionWarmUI(ViewListener listener) {
        this.listener = listener;
    }

    @Override
    public String getLayoutName() {
        return "p_permission_warm";
    }

    @Override
    public void onTitleClicked() {
        notifyAndClose();
    }

    @Override
    public void onPrepare() {
    confirmButton = (Button) resourceFinder.findView("p_permission_button");//确定权限配置

    }

    @Override
    public void onViewBound() {
    confirmButton.setOnClickListener(this);
    }

    /**
     * Declared final so subclasses cannot change the order: the listener always runs before
     * dismissDialog.
     */
    public final void notifyAndClose(){
        if(listener != null){
            listener.onClick();
        }
        dismissDialog();
    }

    @Override
    public PermissionWarmPresenter createPresenter() {
        return new PermissionWarmPresenter();
    }

    @Override
    public NoopCallback createView() {
        return this;
    }

    @Override
    public void onClick(View v) {
    notifyAndClose();
    }
}
