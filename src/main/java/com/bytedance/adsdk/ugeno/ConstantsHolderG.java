/*
 * Holds two public static ints, neither final, so any code may reassign them.
 */
package com.bytedance.adsdk.ugeno;

public class ConstantsHolderG {
    public static int MASK = -608;
    public static int xorKey = 388;
}
