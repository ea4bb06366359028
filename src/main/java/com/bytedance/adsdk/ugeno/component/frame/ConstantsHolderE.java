/*
 * Holds one public static int field that is not final.
 */
package com.bytedance.adsdk.ugeno.component.frame;

public class ConstantsHolderE {
    public static int xorKey = -497;
}
