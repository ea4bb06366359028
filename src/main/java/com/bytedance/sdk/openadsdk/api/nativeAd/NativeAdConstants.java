/*
 * Holds a single public static int named MASK that is not final.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class NativeAdConstants {
    public static int MASK = -941;
}
