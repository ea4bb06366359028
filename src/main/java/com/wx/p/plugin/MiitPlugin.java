/*
 * Wraps an optional device-identifier class loaded by name and keeps the instance it creates in
 * sdkObject, so setDeviceId and later getOaid calls share it. setDeviceId must succeed before
 * getOaid can return anything other than the default "0". The deviceIdSet flag is static while
 * sdkObject belongs to the singleton.
 */
package com.wx.p.plugin;

import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;

public class MiitPlugin {
    public static MiitPlugin instance;
    public static boolean deviceIdSet = false;
    public Object sdkObject;

    public static MiitPlugin getInstance() {
        if (instance == null) {
            synchronized (MiitPlugin.class) {
                if (instance == null) {
                    instance = new MiitPlugin();
                }
            }
        }
        return instance;
    }

    public String getOaid() {
        String oaid = "0";
        // Both checks are needed: the flag is set only after setDeviceId's invoke returns, while
        // sdkObject is assigned before that invoke and stays set if it throws.
        if (deviceIdSet && sdkObject != null) {
            try {
                Class<?>[] params = new Class<?>[]{};
                // String.valueOf turns a null result into the text "null", not the "0" default.
                oaid = String.valueOf(WXReflectUtil.invoke("com.wx.miit.WXMiitmdid", sdkObject, "getOAID", params));
            } catch (Exception e) {
                LogTools.e("miit_action_plugin", "miit_mdid plugin not found ignore error");
                LogTools.e("miit_action_plugin", "error: " + e.getMessage());
            }
        }
        LogTools.e("miit_action_plugin", "miit_mdid_oaid:" + oaid);
        return oaid;
    }

    public void setDeviceId(Context context) {
        try {
            LogTools.e("miit_action_plugin", "miit_mdid setDeviceId");
            Class<?> cls = Class.forName("com.wx.miit.WXMiitmdid");
            sdkObject = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Context.class};
            WXReflectUtil.invoke("com.wx.miit.WXMiitmdid", sdkObject, "setDeviceId", params, context);
            deviceIdSet = true;
        } catch (Exception e) {
            LogTools.e("miit_action_plugin", "miit_mdid plugin not found ignore error");
            LogTools.e("miit_action_plugin", "error: " + e.getMessage());
        }
    }
}
