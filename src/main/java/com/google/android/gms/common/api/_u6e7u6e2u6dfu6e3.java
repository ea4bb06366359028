/*
 * Holds a single public static int field that is not final.
 */
package com.google.android.gms.common.api;

public class _u6e7u6e2u6dfu6e3 {
    public static int _۟۟ۥ۠ۦ = 279;
}
