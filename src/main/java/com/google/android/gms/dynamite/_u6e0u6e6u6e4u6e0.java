/*
 * Holds one public static int field, set to 462 and not final.
 */
package com.google.android.gms.dynamite;

public class _u6e0u6e6u6e4u6e0 {
    public static int _۟ۥۣ۟۟ = 462;
}
