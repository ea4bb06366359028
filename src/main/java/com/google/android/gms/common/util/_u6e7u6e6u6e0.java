/*
 * Holds one public, non-final static int field.
 */
package com.google.android.gms.common.util;

public class _u6e7u6e6u6e0 {
    public static int _۟ۥۧ۠۟ = 500;
}
