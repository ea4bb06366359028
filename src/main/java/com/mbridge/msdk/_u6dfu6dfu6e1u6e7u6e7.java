/*
 * Holds one public static int field, set to -207 and not final.
 */
package com.mbridge.msdk;

public class _u6dfu6dfu6e1u6e7u6e7 {
    public static int _ۣ۟ۨۥۤ = -207;
}
