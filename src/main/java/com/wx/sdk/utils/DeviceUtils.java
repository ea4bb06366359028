/*
 * Reads device identifiers from system settings, the wlan0 interface and the build, converts dp to
 * pixels for the current screen, and generates a random id once per installation that it keeps in
 * SPutils preferences so later calls return the same value.
 */
package com.wx.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.UUID;

public class DeviceUtils {

    /** The Android id, or "" when the device has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** The Wi-Fi MAC address as aa:bb:..., or 02:00:00:00:00:00 when it can't be read. */
    public static String getMacAddressFromNetworkInterface(Context context) {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            // A missing wlan0 and a missing hardware address both fall through to the fixed
            // fallback below.
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac != null && mac.length > 0) {
                StringBuilder text = new StringBuilder();
                for (byte b : mac) {
                    // Each byte is masked with 0xff so a negative byte prints as two hex digits,
                    // e.g. -1 as ff; the colon goes before every byte but the first.
                    text.append(text.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
                }
                return text.toString();
            }
        } catch (Exception e) {
            LogUtils.e("DeviceUtils", "mac: " + e);
        }
        return "02:00:00:00:00:00";
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 11 dp at density 1.5 is 16.5, plus 0.5 is 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A random id made once per installation and kept in the SDK's preferences.
     */
    public class DeviceUuidFactory {
        private static final String KEY = "SP_WX_DEVICE_UUID";
        private final Context context;

        /**
         * As a non-static inner class, it can be created only through a DeviceUtils instance.
         */
        public DeviceUuidFactory(Context context) {
            this.context = context;
        }

        public String getDeviceUuid() {
            SPutils prefs = SPutils.getUtils(context);
            String uuid = prefs.getString(KEY, "");
            // An empty stored value means none was saved yet; the new UUID is stored so later
            // calls, and later starts, return the same id.
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString();
                prefs.putString(KEY, uuid);
            }
            return uuid;
        }
    }
}
