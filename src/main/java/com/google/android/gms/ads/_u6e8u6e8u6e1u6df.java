/*
 * Returns the rewardedAd field of the given object cast to ADSDK.
 */
package com.google.android.gms.ads;

import com.example.modulead.ADSDK;

public class _u6e8u6e8u6e1u6df {
    public static Object _ۣ۟ۡۢۥ(Object adSdk) { return ((ADSDK) adSdk).rewardedAd; }
}
