/*
 * Holds a single public static int that is reassignable.
 */
package com.google.android.gms.ads.internal.client;

public class _u6e3u6e8u6dfu6e8 {
    public static int _۠ۦۥۤ = -250;
}
