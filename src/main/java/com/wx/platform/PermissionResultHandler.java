/*
 * Continues the first-agreement flow after the phone-state permission request that
 * DealDialogClickListener starts on acceptance. A grant launches the app. A denial records the
 * time and still launches, except below Android 10 on an ad channel, where init fails with the
 * permission error.
 */
package com.wx.platform;

import android.app.Activity;
import android.os.Build;

import com.wx.p.permission.PermissionManager;
import com.wx.platform.callback.WXCallBackListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.sdk.utils.SPutils;

public class PermissionResultHandler implements PermissionManager.PermissionCallback {

    public final DealDialogClickListener clickListener;

    public PermissionResultHandler(DealDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onGranted() {
        WXCommPlatform.launchApp(clickListener.platform, clickListener.activity, clickListener.listener);
    }

    @Override
    public void onDenied() {
        Activity activity = clickListener.activity;
        // This restarts the 48-hour window used by checkPhoneStatePermission from the moment of
        // refusal.
        SPutils.getUtils(activity).putString("SP_WX_PERMISSION_TIME_PHONE", "" + System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WXCommPlatform.launchApp(clickListener.platform, activity, clickListener.listener);
        } else if (WXControlCenter.getInstance().isAdChannel(WXControlCenter.getInstance().getWxSetting())) {
            if (null != clickListener.listener) {
                clickListener.listener.onInitFailure(WXCallBackListener.TXT_Permission_ERROR);
            }
        } else {
            WXCommPlatform.launchApp(clickListener.platform, activity, clickListener.listener);
        }
    }
}
