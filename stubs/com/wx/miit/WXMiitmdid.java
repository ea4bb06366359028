/*
 * Stand-in for the OAID (MIIT device id) plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.miit;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WXMiitmdid {
    public static final List<String> calls = new ArrayList<>();
    private String oaid = "0";

    /** The device's advertising id: a stable id made from the Android id (or the package, without one). */
    public void setDeviceId(Context context) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        oaid = UUID.nameUUIDFromBytes((device == null ? context.getPackageName() : device).getBytes(StandardCharsets.UTF_8)).toString();
        calls.add("setDeviceId");
    }

    public String getOAID() {
        return oaid;
    }
}
