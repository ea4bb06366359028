/*
 * Holds one public static int field, set to 464 and not final.
 */
package com.google.android.gms.dynamite;

public class _u6dfu6e6u6e7u6e7u6e1 {
    public static int _۟۟۠ۡۡ = 464;
}
