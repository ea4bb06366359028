/*
 * Bridges to an optional Kuaishou wrapper loaded by class name, so nothing here links to it at
 * compile time. Both calls build a new wrapper instance each time with its no-argument
 * constructor, so no wrapper instance state carries from init to onPause. Any Exception from
 * loading or invoking is caught, logged under the same tag and dropped, leaving the caller
 * unaware.
 */
package com.wx.p.plugin;

import android.app.Activity;
import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;

public class KuaishouPlugin {
    public static KuaishouPlugin instance;

    public static KuaishouPlugin getInstance() {
        if (instance == null) {
            synchronized (KuaishouPlugin.class) {
                if (instance == null) {
                    instance = new KuaishouPlugin();
                }
            }
        }
        return instance;
    }

    public void init(Context context, String appId, String appName, String oaid) {
        try {
            LogTools.e("kuaishou_action_plugin", "init...");
            Class<?> cls = Class.forName("com.wx.kuaishou.WXKuaishouSdk");
            Object instance = cls.newInstance();
            // The parameter types are listed in the same order as the arguments passed below:
            // context, app id, app name, OAID.
            Class<?>[] params = new Class<?>[]{Context.class, String.class, String.class, String.class};
            WXReflectUtil.invoke("com.wx.kuaishou.WXKuaishouSdk", instance, "init", params,
                    context, appId, appName, oaid);
        } catch (Exception e) {
            LogTools.e("kuaishou_action_plugin", "kuaishou sdk not found ignore error");
            LogTools.e("kuaishou_action_plugin", "error: " + e.getMessage());
        }
    }

    public void onPause(Activity activity) {
        try {
            LogTools.e("kuaishou_action_plugin", "onPause...");
            Class<?> cls = Class.forName("com.wx.kuaishou.WXKuaishouSdk");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Activity.class};
            WXReflectUtil.invoke("com.wx.kuaishou.WXKuaishouSdk", instance, "onPause", params, activity);
        } catch (Exception e) {
            LogTools.e("kuaishou_action_plugin", "kuaishou sdk not found ignore error");
            LogTools.e("kuaishou_action_plugin", "error: " + e.getMessage());
        }
    }
}
