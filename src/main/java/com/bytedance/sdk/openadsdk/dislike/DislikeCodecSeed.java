/*
 * Holds a single public, non-final static int named seed.
 */
package com.bytedance.sdk.openadsdk.dislike;

public class DislikeCodecSeed {
    public static int seed = 906;
}
