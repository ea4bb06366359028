/*
 * Holds one public static int that is reassignable.
 */
package com.google.ads.mediation.admob;

public class _u6dfu6e3u6e7u6e3u6df {
    public static int _۟ۤۤۡۤ = -987;
}
