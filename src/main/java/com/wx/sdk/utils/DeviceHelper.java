/*
 * Gathers device facts from ChannelUtil into one JSON object and returns it as text for a data
 * report.
 */
package com.wx.sdk.utils;

import android.app.Activity;

import com.wx.p.util.ChannelUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceHelper {

    /** The device facts of a data report as one JSON object text. */
    public static String getDeviceInfoJsonString(Activity activity) {
        JSONObject info = new JSONObject();
        try {
            info.put("brand", ChannelUtil.getDeviceBrand(activity));
            info.put("manufacturer", ChannelUtil.getDeviceFr());
            info.put("model", ChannelUtil.getModelType());
            info.put("os_version", ChannelUtil.getSdkVersion());
            info.put("resolution", ChannelUtil.getResolution(activity));
            info.put("net", ChannelUtil.getNetType(activity));
            info.put("androidid", ChannelUtil.getAndroidId(activity));
        } catch (JSONException e) {
            // A failing put is only logged; keys added before it stay, so the text may hold fewer
            // than seven fields instead of the call failing.
            LogUtils.e("DeviceHelper", "device info: " + e);
        }
        // Always returns text, "{}" at worst.
        return info.toString();
    }
}
