/*
 * Holds a reassignable static int and calls clickAd on a given ADSDK.ADInterface.
 */
package com.google.android.finsky.externalreferrer;

import com.example.modulead.ADSDK;

public class _u6e0u6e0u6e2u6e8 {
    public static int _ۤ۠۟ۡ = -361;
    public static void _ۣۢۦۨ(Object listener) { ((ADSDK.ADInterface) listener).clickAd(); }
}
