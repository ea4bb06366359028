/*
 * Bridges to an optional Toutiao wrapper loaded by name, for app init, pause and reading two
 * identifiers. getSsId checks SdkManager's toutiaoEnabled flag before touching the wrapper, while
 * initApplication, getChannelAid and onPause do not and leave that gating to their callers.
 * Failures fall back to "0" for the ssid and an empty string for the channel aid; the init and
 * pause calls only log.
 */
package com.wx.p.plugin;

import android.app.Activity;
import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.p.util.ChannelUtil;
import com.wx.channel.utils.WXReflectUtil;
import com.wx.p.facade.SdkManager;

public class ToutiaoPlugin {
    public static ToutiaoPlugin instance;

    public static ToutiaoPlugin getInstance() {
        if (instance == null) {
            synchronized (ToutiaoPlugin.class) {
                if (instance == null) {
                    instance = new ToutiaoPlugin();
                }
            }
        }
        return instance;
    }

    public String getSsId() {
        String ssId;
        // Example: with the flag false the result is "0" without loading any class; with it true
        // and the class absent, the catch also yields "0".
        if (SdkManager.getInstance().toutiaoEnabled) {
            try {
                Class<?> cls = Class.forName("com.wx.tt.WXTouTiao");
                Object instance = cls.newInstance();
                Class<?>[] params = new Class<?>[]{};
                // A null return from the wrapper becomes the text "null" through String.valueOf,
                // not the "0" default.
                ssId = String.valueOf(WXReflectUtil.invoke("com.wx.tt.WXTouTiao", instance, "getSsId", params));
            } catch (Exception e) {
                LogTools.e("toutiao_action_plugin", "toutiao plugin not found ignore error");
                LogTools.e("toutiao_action_plugin", "error: " + e.getMessage());
                ssId = "0";
            }
        } else {
            ssId = "0";
        }
        LogTools.e("toutiao_action_plugin", "toutiao ssid " + ssId);
        return ssId;
    }

    public void initApplication(Context context, String appName, String appId) {
        LogTools.e("toutiao_action_plugin", "toutiao initApplication");
        try {
            // The channel is read inside the try, so an Exception there is logged like a missing
            // wrapper and the wrapper is not initialized.
            String channel = ChannelUtil.getChannel(context);
            Class<?> cls = Class.forName("com.wx.tt.WXTouTiao");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Context.class, String.class, String.class, String.class};
            WXReflectUtil.invoke("com.wx.tt.WXTouTiao", instance, "initApplication", params,
                    context, appName, appId, channel);
        } catch (Exception e) {
            LogTools.e("toutiao_action_plugin", "toutiao plugin not found ignore error");
            LogTools.e("toutiao_action_plugin", "error: " + e.getMessage());
        }
    }

    public String getChannelAid(Context context) {
        LogTools.e("toutiao_action_plugin", "toutiao getChannelAid...");
        String channelAid;
        try {
            Class<?> cls = Class.forName("com.wx.tt.WXTouTiao");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Context.class};
            channelAid = String.valueOf(WXReflectUtil.invoke("com.wx.tt.WXTouTiao", instance, "getChannelAid", params, context));
        } catch (Exception e) {
            LogTools.e("toutiao_action_plugin", "toutiao plugin not found ignore error");
            LogTools.e("toutiao_action_plugin", "error: " + e.getMessage());
            // Empty string, unlike getSsId's "0", is the fallback for a missing channel aid.
            channelAid = "";
        }
        return channelAid;
    }

    public void onPause(Activity activity) {
        try {
            LogTools.e("toutiao_action_plugin", "toutiao pause");
            Class<?> cls = Class.forName("com.wx.tt.WXTouTiao");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Activity.class};
            WXReflectUtil.invoke("com.wx.tt.WXTouTiao", instance, "onPause", params, activity);
        } catch (Exception e) {
            LogTools.e("toutiao_action_plugin", "toutiao plugin not found ignore error");
            LogTools.e("toutiao_action_plugin", "error: " + e.getMessage());
        }
    }
}
