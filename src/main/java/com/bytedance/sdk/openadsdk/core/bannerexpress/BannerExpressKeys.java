/*
 * Holds a single public static int named salt that is not final.
 */
package com.bytedance.sdk.openadsdk.core.bannerexpress;

public class BannerExpressKeys {
    public static int salt = 589;
}
