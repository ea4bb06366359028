/*
 * Receives the server's agreement version and decides what the user sees: the full first
 * agreement, an update dialog, or no dialog. It compares the version with the one stored on the
 * device and records the first switch status once. It then hands off to platform methods, using
 * the fields of the AgreementCheckTask reached through its switch handler.
 */
package com.wx.platform;

import android.text.TextUtils;
import android.util.Log;

import com.wx.platform.callback.WXDealVersionListener;
import com.wx.sdk.utils.SPutils;

public class DealVersionHandler implements WXDealVersionListener {

    public final SwitchBoolHandler switchHandler;
    public final boolean xieyiSwitch;

    public DealVersionHandler(SwitchBoolHandler switchHandler, boolean xieyiSwitch) {
        this.switchHandler = switchHandler;
        this.xieyiSwitch = xieyiSwitch;
    }

    @Override
    public void onSuccess(int version) {
        Log.e("wx_WXCommPlatform", "getDealVersion Success");
        AgreementCheckTask task = switchHandler.agreementTask;
        WXCommPlatform.setDealVersion(task.platform, version);
        boolean isAgreePermission = SPutils.getUtils(task.activity).getBoolean("SP_WX_FIRST_DEAL_PERMISSION_DIALOG", false);
        // This is read before the first-run writes below, so on a fresh install oldVersion stays
        // -1 and the update dialog cannot appear.
        int oldVersion = SPutils.getUtils(task.activity).getInt("SP_WX_DEAL_VERSION", -1);
        // The first switch status is written only once, so later switch values do not change it.
        if (-1 == SPutils.getUtils(task.activity).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1)) {
            SPutils.getUtils(task.activity).putInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", xieyiSwitch ? 1 : 0);
            SPutils.getUtils(task.activity).putInt("SP_WX_DEAL_VERSION", version);
        }
        // Example: a fresh install with switch true and version 3 stores status 1 and version 3,
        // then shows the full agreement because no acceptance is recorded.
        if (!isAgreePermission && 1 == SPutils.getUtils(task.activity).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1)) {
            WXCommPlatform.loadDealContent(task.platform, task.activity, task.setting, task.listener);
            return;
        }
        // Example: stored version 3 and server version 4 show the update dialog. With switch
        // status 0 on a fresh install, the else branch marks acceptance without any dialog.
        if (oldVersion != -1 && version > oldVersion) {
            WXCommPlatform.showUpdatedDealDialog(task.platform, task.activity, task.setting, task.listener);
        } else {
            SPutils.getUtils(task.activity).putInt("SP_WX_DEAL_VERSION", version);
            SPutils.getUtils(task.activity).putBoolean("SP_WX_FIRST_DEAL_PERMISSION_DIALOG", true);
            if (task.setting.isSuccessful() && "0".equals(task.setting.getString("permissions"))
                    && (TextUtils.isEmpty(task.setting.getString("kuaishou_appId")) || "0".equals(task.setting.getString("kuaishou_appId")))
                    && (TextUtils.isEmpty(task.setting.getString("baidu_appId")) || "0".equals(task.setting.getString("baidu_appId")))) {
                WXCommPlatform.launchApp(task.platform, task.activity, task.listener);
            } else {
                WXCommPlatform.checkPermission(task.platform, task.activity, task.listener);
            }
        }
    }

    @Override
    public void onFailure(String message) {
        Log.e("wx_WXCommPlatform", "getDealVersion Fail");
        AgreementCheckTask task = switchHandler.agreementTask;
        // Without a version the agreement dialogs are skipped and the permission check runs.
        WXCommPlatform.checkPermission(task.platform, task.activity, task.listener);
    }
}
