/*
 * Builds the MD5 request signatures and the separators used when joining parameters into a query.
 * Both signatures put the key last, after the signed text.
 */
package com.wx.sign;

import com.wx.sdk.utils.WXMD5Utils;

/**
 * Request signatures the account server checks: md5(site + time + key) for the plain scheme,
 * md5(query + key) over "k=v&k=v..." of all parameters for the full one.
 */
public class WXSign {

    public static String getSign(String site, String key, String time) {
        // The order is site, then time, then key. With site "wxsite", time "1" and key "wxkey",
        // the digest covers "wxsite1wxkey".
        return WXMD5Utils.MD5(site + time + key);
    }

    public static String getQuerySign(String query, String key) {
        return WXMD5Utils.MD5(query + key);
    }

    public static String getKeyValueSeparator() {
        return "=";
    }

    public static String getPairSeparator() {
        return "&";
    }

    public static int getPairSeparatorLength() {
        // Always 1. A caller can use it to strip a trailing "&" when building "k=v&k=v".
        return getPairSeparator().length();
    }
}
