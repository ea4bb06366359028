/*
 * Offers three share actions that forward to optional share classes loaded by name, and tells the
 * listener when a call cannot run. shareToLine and shareToFacebook use one class and always
 * attempt the call, while showShare uses a second class and attempts it only when the static
 * shareEnabled flag is true. On failure the Line path calls onShareLineFailure and the Facebook
 * path onShareFBFailure with code -4. Each call creates a new instance of the target class.
 */
package com.wx.p.plugin;

import android.app.Activity;
import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.channel.utils.WXReflectUtil;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.model.WXShareContent;

public class SharePlugin {
    public static SharePlugin instance;
    public static boolean shareEnabled = false;

    public static SharePlugin getInstance() {
        if (instance == null) {
            synchronized (SharePlugin.class) {
                if (instance == null) {
                    instance = new SharePlugin();
                }
            }
        }
        return instance;
    }

    public void shareToLine(Activity activity, WXShareContent shareContent, WXShareListener listener) {
        LogTools.e("share_action_plugin", "do share line");
        try {
            Class<?> cls = Class.forName("com.wx.channel.plugins.WXSharePlugins");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Activity.class, WXShareContent.class, WXShareListener.class};
            WXReflectUtil.invoke("com.wx.channel.plugins.WXSharePlugins", instance, "shareToLine", params,
                    activity, shareContent, listener);
        } catch (Exception e) {
            LogTools.e("share_action_plugin", "share plugin not found ignore error");
            LogTools.e("share_action_plugin", "error: " + e.getMessage());
            // The listener is optional; with null the failure is only logged.
            if (listener != null) {
                listener.onShareLineFailure();
            }
        }
    }

    public void showShare(Context context, String title, String imageUrl, String description,
                          String url, String type, WXShareListener listener) {
        LogTools.e("share_action_plugin", "开始分享 showShare");
        // shareEnabled starts false and nothing in this class sets it, so the reflective call is
        // skipped until other code turns it on.
        if (shareEnabled) {
            try {
                Class<?> cls = Class.forName("com.wx.share.WXShare");
                Object instance = cls.newInstance();
                // Seven parameter types matching, in order, context, title, image URL,
                // description, URL, type and listener.
                Class<?>[] params = new Class<?>[]{
                        Context.class, String.class, String.class,
                        String.class, String.class, String.class, WXShareListener.class
                };
                WXReflectUtil.invoke("com.wx.share.WXShare", instance, "showShare", params,
                        context, title, imageUrl, description, url, type, listener);
            } catch (Exception e) {
                LogTools.e("share_action_plugin", "share plugin not found ignore error");
                LogTools.e("share_action_plugin", "error: " + e.getMessage());
                if (listener != null) {
                    listener.onShareFBSuccess();
                }
            }
        } else if (listener != null) {
            listener.onShareFBSuccess();
        }
    }

    public void shareToFacebook(Activity activity, WXShareContent shareContent, WXShareListener listener) {
        LogTools.e("share_action_plugin", "do share");
        try {
            Class<?> cls = Class.forName("com.wx.channel.plugins.WXSharePlugins");
            Object instance = cls.newInstance();
            Class<?>[] params = new Class<?>[]{Activity.class, WXShareContent.class, WXShareListener.class};
            WXReflectUtil.invoke("com.wx.channel.plugins.WXSharePlugins", instance, "shareToFB", params,
                    activity, shareContent, listener);
        } catch (Exception e) {
            LogTools.e("share_action_plugin", "share plugin not found ignore error");
            LogTools.e("share_action_plugin", "error: " + e.getMessage());
            if (listener != null) {
                // Code -4 with the text "exception" is what the listener gets whenever the
                // Facebook share class cannot be loaded or invoked.
                listener.onShareFBFailure(-4, "exception");
            }
        }
    }
}
