/*
 * Holds a single public static int named seed that is reassignable.
 */
package com.bytedance.sdk.openadsdk.settings.legacy;

public class LegacyStringDecoder {
    public static int seed = -477;
}
