/*
 * Holds one public static int field, set to -266 and not final.
 */
package com.google.android.gms.dynamite.descriptors.com.google.android.gms.measurement.dynamite;

public class _u6e7u6e1u6dfu6e6 {
    public static int _ۣۡ۠ۡ = -266;
}
