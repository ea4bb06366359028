/*
 * Holds a single public, non-final static int named seed.
 */
package com.bytedance.adsdk.ugeno.component.frame;

public class FrameCodecSeed {
    public static int seed = 698;
}
