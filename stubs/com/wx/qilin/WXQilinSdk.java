/*
 * Stand-in for the iQIYI (Qilin) attribution plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.qilin;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WXQilinSdk {
    public static final List<String> calls = new ArrayList<>();

    public void init(Context context, String appId, String oaid) {
        calls.add("init:" + appId + ":" + oaid);
    }

    public void onResume(Activity activity) {
        calls.add("onResume");
    }

    public void onPay(String payInfo) {
        calls.add("onPay:" + payInfo);
    }

    public void onDestroy(Activity activity) {
        calls.add("onDestroy");
    }
}
