/*
 * Handles the two buttons of the first agreement dialog. Declining reports refusal, closes the
 * activity and may end the process. Accepting reports consent, saves the agreement state and then
 * launches the app or asks for the phone-state permission, whose result goes to a
 * PermissionResultHandler that reads this object's fields.
 */
package com.wx.platform;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.wx.p.permission.PermissionManager;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.model.WXSetting;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.SPutils;

public class DealDialogClickListener implements PAlertManager.OnWxAlertDialogClickListener {

    public final WXCommPlatform platform; public final Activity activity; public final WXSetting setting; public final WXInitListener listener;

    public DealDialogClickListener(WXCommPlatform platform, Activity activity, WXSetting setting, WXInitListener listener) {
        this.platform = platform;
        this.activity = activity;
        this.setting = setting;
        this.listener = listener;
    }

    @Override
    public void onClickLeftBtn() {
        // The privacy callback fires only while the platform's notified flag is clear, and the
        // flag is set before the call, so a second click or a later launch does not report again.
        if (WXCommPlatform.getPrivacyStatusListener(platform) != null && !WXCommPlatform.isPrivacyNotified(platform)) {
            WXCommPlatform.setPrivacyNotified(platform, true);
            WXCommPlatform.getPrivacyStatusListener(platform).onPrivacyStatusCallback(false);
        }
        activity.finish();
        // The process is killed unless force_close is exactly "0"; with a null setting only the
        // activity finishes.
        if (null != setting && !setting.getString("force_close").equals("0")) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onClickRightBtn() {
        if (WXCommPlatform.getPrivacyStatusListener(platform) != null && !WXCommPlatform.isPrivacyNotified(platform)) {
            WXCommPlatform.setPrivacyNotified(platform, true);
            WXCommPlatform.getPrivacyStatusListener(platform).onPrivacyStatusCallback(true);
        }
        SPutils.getUtils(activity).putBoolean("SP_WX_AGREED", true);
        SPutils.getUtils(activity).putInt("SP_WX_DEAL_VERSION", WXCommPlatform.getDealVersion(platform));
        SPutils.getUtils(activity).putBoolean("SP_WX_FIRST_DEAL_PERMISSION_DIALOG", true);
        // Recording the time here makes checkPhoneStatePermission wait 48 hours from now before
        // asking again.
        SPutils.getUtils(activity).putString("SP_WX_PERMISSION_TIME_PHONE", "" + System.currentTimeMillis());
        // The permission request is skipped only when the setting loaded, permissions is "0", and
        // both kuaishou_appId and baidu_appId are empty or "0".
        if (setting.isSuccessful() && "0".equals(setting.getString("permissions")) && (TextUtils.isEmpty(setting.getString("kuaishou_appId")) || "0".equals(setting.getString("kuaishou_appId"))) && (TextUtils.isEmpty(setting.getString("baidu_appId")) || "0".equals(setting.getString("baidu_appId")))) {
            WXCommPlatform.launchApp(platform, activity, listener);
        } else {
            PermissionManager.getInstance().requestPermission(activity, new PermissionResultHandler(this), Manifest.permission.READ_PHONE_STATE);
        }
    }
}
