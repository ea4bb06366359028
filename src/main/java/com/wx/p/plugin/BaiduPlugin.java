/*
 * Forwards permission-request results to an optional Baidu class found by name at run time, so
 * nothing here links to it at compile time. Each call creates a fresh instance through its
 * no-argument constructor and invokes the three-argument method; any Exception, including a
 * missing class, is logged and not passed on.
 */
package com.wx.p.plugin;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;

public class BaiduPlugin {
    public static BaiduPlugin instance;

    public static BaiduPlugin getInstance() {
        if (instance == null) {
            synchronized (BaiduPlugin.class) {
                if (instance == null) {
                    instance = new BaiduPlugin();
                }
            }
        }
        return instance;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            LogTools.e("baidu_action_plugin", "baidu onRequestPermissionsResult");
            Class<?> cls = Class.forName("com.wx.baidu.WXBaidu");
            Object instance = cls.newInstance();
            // Integer.TYPE is the primitive int class, matching an int requestCode parameter
            // rather than Integer.
            Class<?>[] params = new Class<?>[]{Integer.TYPE, String[].class, int[].class};
            WXReflectUtil.invoke("com.wx.baidu.WXBaidu", instance, "onRequestPermissionsResult", params,
                    requestCode, permissions, grantResults);
        } catch (Exception e) {
            LogTools.e("baidu_action_plugin", "baidu plugin not found ignore error");
            LogTools.e("baidu_action_plugin", "error: " + e.getMessage());
        }
    }
}
