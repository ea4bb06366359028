/*
 * Holds one public, non-final static int field.
 */
package com.google.android.gms.common.logging;

public class _u6e3u6e5u6e0u6e0 {
    public static int _۟ۧ۟۠۟ = 203;
}
