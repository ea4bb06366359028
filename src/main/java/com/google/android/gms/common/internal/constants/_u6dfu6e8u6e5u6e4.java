/*
 * Holds a single public, non-final static int field.
 */
package com.google.android.gms.common.internal.constants;

public class _u6dfu6e8u6e5u6e4 {
    public static int _۟ۤۨۢ = 572;
}
