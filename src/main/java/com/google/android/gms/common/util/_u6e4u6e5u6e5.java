/*
 * Holds a single public static int field that is not final.
 */
package com.google.android.gms.common.util;

public class _u6e4u6e5u6e5 {
    public static int _۟۠ۦۥ۟ = 737;
}
