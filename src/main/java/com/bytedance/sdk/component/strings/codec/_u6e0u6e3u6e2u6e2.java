/*
 * Casts the argument to ADSDK.ADInterface and calls its onUserRewarded.
 */
package com.bytedance.sdk.component.strings.codec;

import com.example.modulead.ADSDK;

public class _u6e0u6e3u6e2u6e2 {
    public static void _۟ۢۦۣۨ(Object listener) { ((ADSDK.ADInterface) listener).onUserRewarded(); }
}
