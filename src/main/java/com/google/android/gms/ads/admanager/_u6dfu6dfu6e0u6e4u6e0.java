/*
 * Holds a single public, non-final static int field.
 */
package com.google.android.gms.ads.admanager;

public class _u6dfu6dfu6e0u6e4u6e0 {
    public static int _۟ۢ۟ۢۡ = 257;
}
