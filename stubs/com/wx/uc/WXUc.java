/*
 * Stand-in for the UC attribution plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.uc;

import java.util.ArrayList;
import java.util.List;

public class WXUc {
    public static final List<String> calls = new ArrayList<>();

    public void onLaunchApp() {
        calls.add("onLaunchApp");
    }
}
