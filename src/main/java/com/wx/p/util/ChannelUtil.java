/*
 * Collects device and app values as strings for reporting. Ids and MAC come from DeviceUtils,
 * hardware names from Build, versionName and channel meta-data from the package manager, screen
 * size from display metrics, and the network kind from ConnectivityManager. Each getter is
 * independent and reads fresh values on every call. getGameVersion and getNetType turn missing
 * data into "" or "none", while getChannel passes a failed package lookup on to its caller.
 */
package com.wx.p.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.wx.sdk.utils.DeviceUtils;

/**
 * Device and app facts sent with the data reports.
 */
public class ChannelUtil {

    public static String getAndroidId(Activity activity) {
        return DeviceUtils.getDeviceId(activity);
    }

    public static String getMacAddress(Activity activity) {
        return DeviceUtils.getMacAddressFromNetworkInterface(activity);
    }

    public static String getDeviceBrand(Activity activity) {
        return Build.BRAND;
    }

    /** The app's versionName, or "" when unknown. */
    public static String getGameVersion(Activity activity) {
        try {
            String name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            // versionName can be absent from the manifest, so null is mapped to "" as well.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getModelType() {
        return Build.MODEL;
    }

    public static String getDeviceFr() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.DEVICE;
    }

    /** Screen size in pixels as "width*height". */
    public static String getResolution(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Reads the current display metrics, so the result follows the orientation: 1080*2340 in
        // portrait becomes 2340*1080 in landscape.
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** The Android release, e.g. "15". */
    public static String getSdkVersion() {
        return Build.VERSION.RELEASE;
    }

    /** "wifi", "mobile", another network's type name, or "none". */
    public static String getNetType(Activity activity) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both end as "none" below.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "mobile";
        }
        // Other network types return their type name lower-cased, e.g. "ETHERNET" becomes
        // "ethernet".
        return info.getTypeName().toLowerCase();
    }

    /** The "channel" meta-data of the application, or "". */
    public static String getChannel(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        // Meta-data values keep their parsed type, so a numeric channel such as 1001 comes back as
        // an Integer and String.valueOf turns it into "1001". A missing Bundle or key gives "".
        Object channel = info.metaData == null ? null : info.metaData.get("channel");
        return channel == null ? "" : String.valueOf(channel);
    }
}
