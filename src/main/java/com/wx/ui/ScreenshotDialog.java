/*
 * Shows an account name and password in a card and, on confirm, saves that card as an image.
 * Confirm asks PPermission for WRITE_EXTERNAL_STORAGE, with this dialog as the grant callback. A
 * grant renders the p_screenshot_rl layout to a Bitmap and saves it under the account name; a
 * refusal shows a toast; both paths close the dialog. Each close goes through dismissDialog, which
 * notifies the optional PScreenShotUIListener. No presenter or view callback is used, so both
 * factory methods return null.
 */
package com.wx.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.login.ui.AbstractLoginView;
import com.wx.login.ui.BasePresenter;
import com.wx.login.ui.LoginCallback;
import com.wx.sdk.callback.PScreenShotUIListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.PPermission;
import com.wx.sdk.utils.PTools;

/**
 * 截图
 */
public class ScreenshotDialog extends AbstractLoginView implements PPermission.PermissionGrant {

    public TextView accountText;
    public TextView passwordText;
    public String accountName;
    public String password;
    public ImageView closeView;
    public Button confirmButton;
    public PScreenShotUIListener screenshotListener;

    /**
     * Texts are set only if the views already exist. hideClose makes the close button INVISIBLE,
     * which keeps its layout space but leaves the user no way to close the dialog except by
     * confirming.
     */
    public ScreenshotDialog(String accountName, String password, boolean hideClose) {
        this.accountName = accountName;
        this.password = password;
        if (accountText != null && passwordText != null) {
            accountText.setText(accountName);
            passwordText.setText(password);
        }

        //如果hideClose是true,则需要隐藏关闭按钮,控制是否关闭截图界面
        if (closeView != null && hideClose) {
            closeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public String getLayoutName() {
        return "p_screenshot_main";
    }

    @Override
    public String getDialogName() {
        // Overrides the dialog style name used by the base class for this dialog.
        return "p_tip_dialog";
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public LoginCallback createView() {
        return null;
    }

    /**
     * 关闭dialog
     */
    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // The listener is optional and is set through setScreenshotListener; it learns of every
        // close, including after a save or a refusal.
        if (screenshotListener != null) {
            screenshotListener.onDismiss();
        }
    }

    @Override
    public void onPermissionGranted() {
        // If the dialog is gone when the permission result arrives, there is nothing to capture,
        // so the code only closes and notifies the listener.
        if (dialog == null) {
            Log.i("wx", "thisDialog is null.");
            dismissDialog();
            return;
        }

        RelativeLayout layout = (RelativeLayout) dialog.findViewByName("p_screenshot_rl");
        // The bitmap is drawn from the on-screen layout, so it holds whatever the account and
        // password views show at that moment.
        Bitmap shot = PTools.createViewBitMap(layout);

        // accountName is passed to saveBitmap along with the image.
        PTools.saveBitmap(PSDKHelper.getActivity(), accountName, shot);

        dismissDialog();
    }

    @Override
    public void onPermissionRefuse() {
        PTools.showToast(PSDKHelper.getActivity(), "权限被拒绝,保存失败");
        dismissDialog();
    }

    @Override
    public void onTitleClicked() {
        //返回不做任何动作
    }

    @Override
    public void onPrepare() {
        closeView = (ImageView) dialog.findViewByName("p_screenshot_close");
        accountText = (TextView) dialog.findViewByName("p_screenshot_account");
        passwordText = (TextView) dialog.findViewByName("p_screenshot_password");

        // Click listeners are attached here rather than in onViewBound, which stays empty.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });


        confirmButton = (Button) dialog.findViewByName("p_screenshot_button");

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through onPermissionGranted or onPermissionRefuse on this
                // dialog.
                PPermission.getInstance().requestPermission(PSDKHelper.getActivity(), ScreenshotDialog.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });
    }

    @Override
    public void onViewBound() {

    }

    public void setScreenshotListener(PScreenShotUIListener screenshotListener) {
        this.screenshotListener = screenshotListener;
    }
}
