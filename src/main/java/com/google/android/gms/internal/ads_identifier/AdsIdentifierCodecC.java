/*
 * Holds one public static int field, mask, set to -314 and not final.
 */
package com.google.android.gms.internal.ads_identifier;

public class AdsIdentifierCodecC {
    public static int mask = -314;
}
