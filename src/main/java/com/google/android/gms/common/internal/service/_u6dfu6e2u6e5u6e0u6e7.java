/*
 * Holds a single public static int field that is not final.
 */
package com.google.android.gms.common.internal.service;

public class _u6dfu6e2u6e5u6e0u6e7 {
    public static int _۟ۤۥ۟ۥ = -120;
}
