/*
 * Sends a single launch event to an optional class loaded by name, creating a fresh instance
 * through its no-argument constructor and invoking a method that takes no arguments. Any
 * Exception, such as the class being absent, is logged and dropped.
 */
package com.wx.p.plugin;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;

public class UcPlugin {
    public static UcPlugin instance;

    public static UcPlugin getInstance() {
        if (instance == null) {
            synchronized (UcPlugin.class) {
                if (instance == null) {
                    instance = new UcPlugin();
                }
            }
        }
        return instance;
    }

    public void onLaunchApp() {
        try {
            LogTools.e("uc_action_plugin", "uc onLaunchApp");
            Class<?> cls = Class.forName("com.wx.uc.WXUc");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{};
            WXReflectUtil.invoke("com.wx.uc.WXUc", instance, "onLaunchApp", params);
        } catch (Exception e) {
            LogTools.e("uc_action_plugin", "uc plugin not found ignore error");
            LogTools.e("uc_action_plugin", "error: " + e.getMessage());
        }
    }
}
