/*
 * Holds one public static int that is not final.
 */
package com.google.android.gms.base;

public class _u6e0u6e5u6e4u6e1 {
    public static int _۟ۦۢۤۡ = -576;
}
