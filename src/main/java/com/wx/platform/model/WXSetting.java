/*
 * Wraps a String-to-String map of settings and supplies typed reads that fall back to defaults
 * when a key is absent. The constants are key names used in that map. A missing key reads as ""
 * from getString, false from getBoolean and 0 from getInt. The channel name and id fall back to
 * fixed values instead. putString returns this so writes can be chained.
 */
package com.wx.platform.model;

import android.text.TextUtils;

import com.wx.common.tools.LogTools;

import java.util.HashMap;
import java.util.Map;

public class WXSetting {

    public Map<String,String> configs;

    public static final String TAG = "WXSetting";
    public static final String PUBLIC = "PUBLIC";

    public static final String HIDE_NAVBAR = "hide_navbar";
    public static final String FULL_SCREEN = "full_screen";
    public static final String COLOR = "color";
    public static final String TIME = "time";
    public static final String KEY = "key";
    public static final String SITE = "site";
    public static final String FORCE_CLOSE = "force_close";
    public static final String DEAL_USER = "deal_user";
    public static final String DEAL_PRIVATE = "deal_private";
    public static final String CLOUD_GAMING = "cloud_gaming";
    public static final String CHANNEL_NAME = "platform";
    public static final String CHANNEL_ID = "channel";
    public static final String PERMISSIONS = "permissions";
    public static final String FIRST_PTITLE = "first_ptitle";
    public static final String CONTINUE_INFANT = "continue_infant";
    public static final String CAPTCHA_STATUS = "captcha_status";
    public static final String QUICK_LOGIN_STATUS = "quick_login_status";
    public static final String P8_LOGIN_STATUS = "p8_login_status";
    public static final String FB_LOGIN_STATUS = "fb_login_status";
    public static final String TIME_OVER = "time_over";
    public static final String PERMISSIONS_DIALOG = "permissions_dialog";
    public static final String IS_LOW_VERSION = "low";
    public static final String ADDRESS = "address";
    public static final String PLAY800_SITE = "play800_site";
    public static final String PLAY800_AID = "play800_aid";
    public static final String PLAY800_KEY = "play800_key";

    public WXSetting() {
        configs = new HashMap<>();
        // The map is empty at this point, so the loop in toPrintln logs no entries.
        toPrintln();
    }
    public WXSetting(Map<String,String> configs) {
        // Copies the entries, so later changes to the caller's map do not reach this object; a
        // null map gives an empty one.
        this.configs = new HashMap<>();
        if(configs!=null)
            this.configs.putAll(configs);
    }

    public boolean containsKey(String key) {
        return configs.containsKey(key) ;
    }

    public boolean isSuccessful() {
        // True once the map holds at least one entry, whatever the values are.
        return configs.size() <= 0? false : true;
    }


    public boolean getBoolean(String key) {
        // parseBoolean ignores case, so "TRUE" gives true, while "yes" or "1" gives false.
        return TextUtils.isEmpty(getString(key)) ? false : Boolean.parseBoolean(getString(key));
    }

    public int getInt(String key) {
        // Text that is not a plain integer, such as "abc" or " 5", makes parseInt throw
        // NumberFormatException to the caller.
        return TextUtils.isEmpty(getString(key)) ? 0 : Integer.parseInt(getString(key));
    }

    public String getString(String key) {
        // A key stored with a null value returns null, not "". getBoolean and getInt still treat
        // that null as empty.
        return containsKey(key) ? configs.get(key) : "";
    }

    public String getChannelName() {
        // A present key wins even if its value is empty, so "" is returned rather than "wx".
        return containsKey(CHANNEL_NAME) ? configs.get(CHANNEL_NAME) : "wx";
    }

    public String getChannelId() {
        return containsKey(CHANNEL_ID) ? configs.get(CHANNEL_ID) : "116";
    }

    public WXSetting putString(String key, String value) {
        // Overwrites any earlier value for the key, and a null value is stored as is.
        configs.put(key,value);
        return this;
    }

    public void toPrintln() {
        if(configs.size() < 0) {

            LogTools.e(TAG, "wxSetting value = null");
            return;
        }
        // Logs each entry as key=value, one line per entry, in HashMap order.
        for(Map.Entry<String,String>entry : configs.entrySet()) {
            LogTools.e(TAG, entry.getKey()+"="+ entry.getValue());
        }
    }
}
