/*
 * Holds one public static int field, set to 312 and not final.
 */
package com.google.android.gms.internal.ads_identifier;

public class u6e5u6e5u6e0u6e5 {
    public static int _۟۠ۤۧ۟ = 312;
}
