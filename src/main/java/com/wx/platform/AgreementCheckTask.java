/*
 * Starts the agreement check once remote config has loaded. It carries the platform, activity,
 * setting and init listener into a switch query, and the handler chain that follows reads these
 * fields to pick a dialog or a launch path.
 */
package com.wx.platform;

import android.app.Activity;

import com.wx.p.config.ServerRequests;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.model.WXSetting;

public class AgreementCheckTask implements WXCommPlatform.ConfigCallback {

    public final WXCommPlatform platform;
    public final Activity activity;
    public final WXSetting setting;
    public final WXInitListener listener;

    public AgreementCheckTask(WXCommPlatform platform, Activity activity, WXSetting setting, WXInitListener listener) {
        this.platform = platform;
        this.activity = activity;
        this.setting = setting;
        this.listener = listener;
    }

    @Override
    public void onConfigLoaded() {
        ServerRequests.querySwitchBool(new SwitchBoolHandler(this));
    }
}
