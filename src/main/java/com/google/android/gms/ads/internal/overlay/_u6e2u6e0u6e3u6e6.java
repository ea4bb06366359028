/*
 * Holds one public static int that is not final.
 */
package com.google.android.gms.ads.internal.overlay;

public class _u6e2u6e0u6e3u6e6 {
    public static int _۟ۦ۠ۧۨ = -169;
}
