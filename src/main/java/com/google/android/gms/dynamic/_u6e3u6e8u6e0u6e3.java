/*
 * Casts the argument to ADSDK.ADInterface and passes message to its loadFail.
 */
package com.google.android.gms.dynamic;

import com.example.modulead.ADSDK;

public class _u6e3u6e8u6e0u6e3 {
    public static void _ۡۧ۟۠(Object listener, String message) { ((ADSDK.ADInterface) listener).loadFail(message); }
}
