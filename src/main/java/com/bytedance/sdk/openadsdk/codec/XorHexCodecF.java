/*
 * Holds one public static int named seed that is not final.
 */
package com.bytedance.sdk.openadsdk.codec;

public class XorHexCodecF {
    public static int seed = -975;
}
