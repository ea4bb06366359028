/*
 * Stand-in for the push plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.upush;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WXPush {
    public static final List<String> calls = new ArrayList<>();

    public void onCreate(Context context) {
        calls.add("onCreate");
    }
}
