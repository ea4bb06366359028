/*
 * Holds a single public static int field that is not final.
 */
package com.google.android.gms.ads_identifier;

public class _u6dfu6e2u6e3u6e3u6df {
    public static int _ۣ۟ۤ۠ۡ = -138;
}
