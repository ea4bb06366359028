/*
 * Writes a debug-level line through android.util.Log with the given tag and message.
 */
package com.facebook.ads.internal.util.process;

import android.util.Log;

public class _u6dfu6dfu6e1u6e7u6e0 {
    public static void _۟۟ۧۥۣ(String tag, String message) { Log.d(tag, message); }
}
