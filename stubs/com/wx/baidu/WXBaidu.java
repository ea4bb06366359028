/*
 * Stand-in for the Baidu attribution plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.baidu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WXBaidu {
    public static final List<String> calls = new ArrayList<>();

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        calls.add("onRequestPermissionsResult:" + requestCode + ":" + Arrays.toString(permissions) + ":" + Arrays.toString(grantResults));
    }
}
