/*
 * Stand-in for the Toutiao attribution plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.tt;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WXTouTiao {
    public static final List<String> calls = new ArrayList<>();
    private static String ssId = "0";
    private static String channel = "";

    public void initApplication(Context context, String appName, String appId, String channel) {
        ssId = UUID.randomUUID().toString();
        WXTouTiao.channel = channel;
        calls.add("initApplication:" + appName + ":" + appId + ":" + channel);
    }

    /** The attribution session id, made at initApplication ("0" before). */
    public String getSsId() {
        return ssId;
    }

    /** The install channel it was started with ("" before). */
    public String getChannelAid(Context context) {
        return channel;
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }
}
