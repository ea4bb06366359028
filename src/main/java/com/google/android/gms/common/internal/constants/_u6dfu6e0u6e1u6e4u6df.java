/*
 * Holds one public static int that is not final.
 */
package com.google.android.gms.common.internal.constants;

public class _u6dfu6e0u6e1u6e4u6df {
    public static int _ۡۡۢۤ = -377;
}
