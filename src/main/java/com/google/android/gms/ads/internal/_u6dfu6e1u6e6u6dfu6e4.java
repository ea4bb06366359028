/*
 * Holds a single public static int field that is not final.
 */
package com.google.android.gms.ads.internal;

public class _u6dfu6e1u6e6u6dfu6e4 {
    public static int ۥۥۨ = -737;
}
