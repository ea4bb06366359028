/*
 * Thin wrapper that hands MD5 hashing of text to WXMD5Utils.
 */
package com.wx.p.util;

import com.wx.sdk.utils.WXMD5Utils;

public class Md5Util {

    /** Lower-case hex MD5 of the UTF-8 bytes of text. */
    public static String md5(String text) {
        return WXMD5Utils.MD5(text);
    }
}
