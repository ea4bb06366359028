/*
 * Holds one public, non-final static int field.
 */
package com.google.android.datatransport.runtime.backends;

public class _u6dfu6df {
    public static int ۥۦۨۦ = -344;
}
