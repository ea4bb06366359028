/*
 * Holds one public, non-final static int named seed.
 */
package com.bytedance.sdk.openadsdk.strings;

public class LegacyXorDecoder {
    public static int seed = 547;
}
