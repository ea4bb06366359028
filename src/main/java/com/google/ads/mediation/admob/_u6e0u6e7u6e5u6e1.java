/*
 * Holds a single public static int field that is not final.
 */
package com.google.ads.mediation.admob;

public class _u6e0u6e7u6e5u6e1 {
    public static int _ۢۥ۟ۦ = 291;
}
