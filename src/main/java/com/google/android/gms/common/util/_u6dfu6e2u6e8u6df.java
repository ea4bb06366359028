/*
 * Holds one public static int that any code may reassign.
 */
package com.google.android.gms.common.util;

public class _u6dfu6e2u6e8u6df {
    public static int _ۢۢۨ۠ = 348;
}
