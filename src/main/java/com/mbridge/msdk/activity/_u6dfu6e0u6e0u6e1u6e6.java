/*
 * Holds one public static int field, set to 41 and not final.
 */
package com.mbridge.msdk.activity;

public class _u6dfu6e0u6e0u6e1u6e6 {
    public static int _۟ۦۣۢۨ = 41;
}
