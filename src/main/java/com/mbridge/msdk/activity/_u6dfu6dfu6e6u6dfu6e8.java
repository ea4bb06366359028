/*
 * Holds one public static int field, set to 794 and not final.
 */
package com.mbridge.msdk.activity;

public class _u6dfu6dfu6e6u6dfu6e8 {
    public static int ۥۣۡ۠ = 794;
}
