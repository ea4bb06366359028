/*
 * Calls onCreate on an optional push class found by name, but only when the static enabled flag is
 * true; it starts false and nothing here sets it. A fresh instance is made on each call, and a
 * missing class or other Exception is logged and ignored.
 */
package com.wx.p.plugin;

import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;

public class PushPlugin {
    public static PushPlugin instance;
    public static boolean enabled = false;

    public static PushPlugin getInstance() {
        if (instance == null) {
            synchronized (PushPlugin.class) {
                if (instance == null) {
                    instance = new PushPlugin();
                }
            }
        }
        return instance;
    }

    public void onCreate(Context context) {
        // Returning early skips class loading entirely while push is off.
        if (!enabled) {
            return;
        }
        try {
            LogTools.e("push_action_plugin", "push onCreate");
            Class<?> cls = Class.forName("com.wx.upush.WXPush");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Context.class};
            WXReflectUtil.invoke("com.wx.upush.WXPush", instance, "onCreate", params, context);
        } catch (Exception e) {
            LogTools.e("push_action_plugin", "push plugin not found ignore error");
            LogTools.e("push_action_plugin", "error: " + e.getMessage());
        }
    }
}
