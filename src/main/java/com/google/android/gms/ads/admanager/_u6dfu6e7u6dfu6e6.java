/*
 * Holds one public static int that any code may reassign.
 */
package com.google.android.gms.ads.admanager;

public class _u6dfu6e7u6dfu6e6 {
    public static int _ۣ۟ۤۨۨ = 857;
}
