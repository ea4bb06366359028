/*
 * Abstract channel contract plus static slots for the current user. getInstance looks the
 * implementation up by a fixed class name at run time, so the channel can be absent at build time.
 * Its presence when the app runs decides whether one exists.
 */
package com.wx.platform.abs;

import android.app.Activity;

import com.wx.common.tools.LogTools;
import com.wx.platform.callback.WXUserCallBackListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;

import java.util.Map;

/**
 * The channel WXControlCenter drives, found by its class name (com.wx.channel.Platform) as the
 * platform finds its plugins. channel_id and channel_name hold the logged-in user's uid and name
 * (null until a user logs in); channelId is the setting's channel.
 */
public abstract class IChannel {

    /**
     * Static and shared by every channel instance, so the latest login overwrites these values for
     * the whole process.
     */
    public static String channel_id;
    public static String channel_name;
    public static String channelId;

    /**
     * Null when no channel is packaged; WXControlCenter then skips every channel call.
     */
    public static IChannel getInstance() {
        try {
            // Calls the static no-argument getInstance of com.wx.channel.Platform by reflection.
            // Invoking with a null receiver works only because that method is static, and its
            // result is cast to IChannel.
            return (IChannel) Class.forName("com.wx.channel.Platform").getMethod("getInstance").invoke(null);
        } catch (Exception e) {
            LogTools.e("IChannel", "channel not found: " + e);
            return null;
        }
    }

    public abstract void init(Activity activity, WXSetting setting);

    public abstract void login(Activity activity);

    public abstract void switchAccount(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, WXPayInfo payInfo);

    public abstract void exit(Activity activity);

    public abstract void submitRoleData(Activity activity, SubmitData submitData);

    public abstract void onWxLogin(String uid, String userName, String sessionId, Map<String, String> ids);

    public abstract void onLoginNew(String loginUser, String password, Map<String, String> dataMap, WXUserCallBackListener listener);

    public abstract void onLoginLow(String loginUser, String password, Map<String, String> dataMap, WXUserCallBackListener listener);

    public abstract void loginByOthers(int type);

    public abstract void payByOthers(int type, String orderId);

    public abstract void onCheckOrderStatusCallback(boolean result);

    public abstract void payHandler(String orderId, String price);
}
