/*
 * Holds one public, non-final static int field.
 */
package com.google.android.gms.common.images;

public class _u6dfu6e1u6e3u6e5u6e4 {
    public static int _۟ۤ۟ۢۦ = -357;
}
