/*
 * Writes error-level log lines; a null message is logged as "null".
 */
package com.wx.common.tools;

import android.util.Log;

public class LogTools {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
