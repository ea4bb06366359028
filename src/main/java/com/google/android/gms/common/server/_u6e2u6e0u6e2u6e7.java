/*
 * Holds a single public static int that is reassignable.
 */
package com.google.android.gms.common.server;

public class _u6e2u6e0u6e2u6e7 {
    public static int _ۡۥۥۢ = -945;
}
