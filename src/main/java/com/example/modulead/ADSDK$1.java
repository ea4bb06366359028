package com.example.modulead;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.sdk.component.adexpress.dynamic.a.TextDecoder;
import com.bytedance.sdk.component.adexpress.text.BufferedStringDecoder;
import com.bytedance.sdk.component.widget.decode.StringDecoder;
import com.bytedance.sdk.openadsdk.core.crypto.XorStringDecoder;
import com.bytedance.sdk.openadsdk.core.strings.StringCodecEight;
import com.bytedance.sdk.openadsdk.m._u6dfu6e3u6e3u6e8u6e8;
import com.facebook.ads.internal.util.process._u6dfu6dfu6e1u6e7u6e0;
import com.google.android.gms.ads._u6e8u6e8u6e1u6df;

/**
 * Runs when the AppLovin SDK finishes initializing. It logs, passes the stored listener on, then
 * starts the first rewarded load. A null from any accessor is passed straight through.
 */
class ADSDK$1 implements AppLovinSdk.SdkInitializationListener {
    private static final short[] shortTable = {3086, 3083, 3100, 3083, 3076, 2279, 2274, 2293, 2274, 2285, 2182, 2255, 2248, 2255, 2258, 2182, 2261, 2259, 2245, 2245, 2243, 2261, 2261, 2186, 2261, 2258, 2247, 2260, 2258, 2182, 2250, 2249, 2247, 2242, 2255, 2248, 2241, 2182, 2247, 2242};
    final ADSDK.ADInterface val$adInterface2;
    final ADSDK this$0;


    ADSDK$1(ADSDK adsdk, ADSDK.ADInterface adInterface) {
        this.this$0 = adsdk;
        this.val$adInterface2 = adInterface;
    }

    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // The 40-entry table splits into two slices with separate keys. The tag is offset 0,
        // length 5; the message is offset 5, length 35, which ends exactly at index 40.
        _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(XorStringDecoder.decodeShorts(getShortTable(), 0, 5, 3151), XorStringDecoder.decodeShorts(getShortTable(), 5, 35, 2214));
        _u6dfu6e3u6e3u6e8u6e8.notifyInitSuccess(interfaceOf(this));
        loadRewardedAd(_u6e8u6e8u6e1u6df._ۣ۟ۡۢۥ(outerOf(this)));
    }

    // Returns the encoded string table, or null when the guard check fails.
    public static short[] getShortTable() {
        // The comparison is >= 0, unlike the <= 0 used by the accessors below. Each guard has its
        // own sense.
        if (TextDecoder.mask() >= 0 ) {
            return shortTable;
        } else{
            return null;
        }
    }

    /**
     * obj must be an ADSDK$1, or the cast throws ClassCastException. The result is null when the
     * check is positive.
     */
    public static ADSDK.ADInterface interfaceOf(Object obj) {
        if (BufferedStringDecoder.getKey() <= 0 ) {
            ADSDK$1 self = (ADSDK$1) obj;

            return self.val$adInterface2;
        } else{
            return null;
        }
    }

    /**
     * This returns the outer ADSDK only when its check is strictly positive.
     */
    public static ADSDK outerOf(Object obj) {
        if (StringCodecEight.getKey() > 0 ) {
            ADSDK$1 self = (ADSDK$1) obj;

            return self.this$0;
        } else{
            return null;
        }
    }

    /**
     * obj must be a MaxRewardedAd. When the check is zero or positive, nothing is loaded and
     * nothing signals it.
     */
    public static void loadRewardedAd(Object obj) {
        if (StringDecoder.computeKey() < 0) {
            ((MaxRewardedAd) obj).loadAd();
        }
    }

}
