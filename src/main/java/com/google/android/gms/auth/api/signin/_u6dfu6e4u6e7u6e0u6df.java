/*
 * Posts a Runnable to a Handler to run after delayMillis. Both Object arguments are cast.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Handler;

public class _u6dfu6e4u6e7u6e0u6df {
    public static void _ۣۣ۟ۧ۟(Object handler, Object task, long delayMillis) { ((Handler) handler).postDelayed((Runnable) task, delayMillis); }
}
