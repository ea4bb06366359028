/*
 * Casts the argument to ADSDK.ADInterface and calls its loadSuccess.
 */
package com.facebook;

import com.example.modulead.ADSDK;

public class _u6e7u6e8u6e3u6e0 {
    public static void _ۣ۟ۧۧۧ(Object listener) { ((ADSDK.ADInterface) listener).loadSuccess(); }
}
