/*
 * Handles the agreement switch query. On success it stores the switch on the device and asks for
 * the agreement version, passing the switch on. On failure it skips the agreement dialogs and goes
 * straight to the phone-state permission check.
 */
package com.wx.platform;

import android.util.Log;

import com.wx.p.config.ServerRequests;
import com.wx.platform.callback.WXSwitchBoolListener;
import com.wx.sdk.utils.SPutils;

public class SwitchBoolHandler implements WXSwitchBoolListener {

    public final AgreementCheckTask agreementTask;

    public SwitchBoolHandler(AgreementCheckTask agreementTask) {
        this.agreementTask = agreementTask;
    }

    @Override
    public void onSuccess(boolean switchBool) {
        Log.e("wx_WXCommPlatform", "getSwitchBool Success");
        SPutils.getUtils(agreementTask.activity).putBoolean("SP_WX_XIEYI_SWITCH", switchBool);
        ServerRequests.queryDealVersion(new DealVersionHandler(this, switchBool));
    }

    @Override
    public void onFailure(String message) {
        Log.e("wx_WXCommPlatform", "getSwitchBool Fail");
        WXCommPlatform.checkPermission(agreementTask.platform, agreementTask.activity, agreementTask.listener);
    }
}
