/*
 * Reads a given ADSDK's successCount and looks up a view by StringCodecFour.cloudGamingId(). Each
 * method casts its Object argument and throws ClassCastException on the wrong type.
 */
package com.bytedance.sdk.openadsdk.sdkutil;

import android.app.Activity;
import com.bytedance.sdk.openadsdk.component.decoder.StringCodecFour;
import com.example.modulead.ADSDK;

public class u6e5u6e0u6e3u6e1 {
    public static int _۟۟ۡ۟ۡ(Object adSdk) { return ((ADSDK) adSdk).successCount; }
    // The loading image (R.id.iv_ing) in the host's screen, or null when it has none.
    public static Object _۟ۤۥ۟ۡ(Object activity) { return ((Activity) activity).findViewById(StringCodecFour.cloudGamingId()); }
}
