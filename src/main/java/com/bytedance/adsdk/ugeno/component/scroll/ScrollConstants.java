/*
 * Holds a single public, non-final static int named scrollMask.
 */
package com.bytedance.adsdk.ugeno.component.scroll;

public class ScrollConstants {
    public static int scrollMask = 258;
}
