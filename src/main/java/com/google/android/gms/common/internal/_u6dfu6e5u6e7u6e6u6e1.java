/*
 * Holds a single public static int that is reassignable.
 */
package com.google.android.gms.common.internal;

public class _u6dfu6e5u6e7u6e6u6e1 {
    public static int _ۤۥۢۥ = -853;
}
