/*
 * Stand-in for the Kuaishou attribution plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.kuaishou;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WXKuaishouSdk {
    public static final List<String> calls = new ArrayList<>();

    public void init(Context context, String appId, String appName, String oaid) {
        calls.add("init:" + appId + ":" + appName + ":" + oaid);
    }

    public void onPause(Activity activity) {
        calls.add("onPause");
    }
}
