/*
 * Holds a single public static int field, seed, that is reassignable.
 */
package com.bytedance.adsdk.ugeno.component.input;

public class InputStringCodec {
    public static int seed = -990;
}
