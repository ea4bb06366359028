/*
 * Holds one public static int that is not final.
 */
package com.google.android.gms.ads;

public class _u6e7u6e2u6dfu6e6 {
    public static int _ۡۨۢۨ = 256;
}
