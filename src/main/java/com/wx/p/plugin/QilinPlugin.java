/*
 * Routes iQiyi-related init, lifecycle and payment events to an optional class loaded by name.
 * Each of the four methods repeats the same steps: load the class, create a new instance with its
 * no-argument constructor, list the parameter types and invoke the method by name through
 * WXReflectUtil. Because the instance is new every time, any state the target needs across init,
 * onResume, onPay and onDestroy cannot be held in these instances. Any Exception is caught and
 * logged rather than passed to the caller.
 */
package com.wx.p.plugin;

import android.app.Activity;
import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;

public class QilinPlugin {
    public static QilinPlugin instance;

    public static QilinPlugin getInstance() {
        if (instance == null) {
            synchronized (QilinPlugin.class) {
                if (instance == null) {
                    instance = new QilinPlugin();
                }
            }
        }
        return instance;
    }

    public void onResume(Activity activity) {
        try {
            LogTools.e("iqiyi_qilin_action_plugin", "onResume...");
            Class<?> cls = Class.forName("com.wx.qilin.WXQilinSdk");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Activity.class};
            WXReflectUtil.invoke("com.wx.qilin.WXQilinSdk", instance, "onResume", params, activity);
        } catch (Exception e) {
            LogTools.e("iqiyi_qilin_action_plugin", "aiqiyi sdk not found ignore error");
            LogTools.e("iqiyi_qilin_action_plugin", "error: " + e.getMessage());
        }
    }

    /**
     * When called from SdkManager.initPlugins the OAID argument comes from MiitPlugin and is "0"
     * when no device id was obtained.
     */
    public void init(Context context, String appId, String oaid) {
        try {
            LogTools.e("iqiyi_qilin_action_plugin", "init...");
            Class<?> cls = Class.forName("com.wx.qilin.WXQilinSdk");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Context.class, String.class, String.class};
            WXReflectUtil.invoke("com.wx.qilin.WXQilinSdk", instance, "init", params, context, appId, oaid);
        } catch (Exception e) {
            LogTools.e("iqiyi_qilin_action_plugin", "aiqiyi sdk not found ignore error");
            LogTools.e("iqiyi_qilin_action_plugin", "error: " + e.getMessage());
        }
    }

    /**
     * payInfo is passed through unchanged as the only argument, with String as its single
     * parameter type.
     */
    public void onPay(String payInfo) {
        try {
            LogTools.e("iqiyi_qilin_action_plugin", "onPay...");
            Class<?> cls = Class.forName("com.wx.qilin.WXQilinSdk");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{String.class};
            WXReflectUtil.invoke("com.wx.qilin.WXQilinSdk", instance, "onPay", params, payInfo);
        } catch (Exception e) {
            LogTools.e("iqiyi_qilin_action_plugin", "aiqiyi sdk not found ignore error");
            LogTools.e("iqiyi_qilin_action_plugin", "error: " + e.getMessage());
        }
    }

    public void onDestroy(Activity activity) {
        try {
            LogTools.e("iqiyi_qilin_action_plugin", "onDestroy...");
            Class<?> cls = Class.forName("com.wx.qilin.WXQilinSdk");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Activity.class};
            WXReflectUtil.invoke("com.wx.qilin.WXQilinSdk", instance, "onDestroy", params, activity);
        } catch (Exception e) {
            LogTools.e("iqiyi_qilin_action_plugin", "kuaishou sdk not found ignore error");
            LogTools.e("iqiyi_qilin_action_plugin", "error: " + e.getMessage());
        }
    }
}
