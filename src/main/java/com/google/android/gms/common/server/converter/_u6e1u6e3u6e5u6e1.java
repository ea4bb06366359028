/*
 * Holds one public static int that is not final.
 */
package com.google.android.gms.common.server.converter;

public class _u6e1u6e3u6e5u6e1 {
    public static int _ۢۨۥۡ = -355;
}
