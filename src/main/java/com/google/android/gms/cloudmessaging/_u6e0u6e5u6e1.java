/*
 * Holds a single public, non-final static int field.
 */
package com.google.android.gms.cloudmessaging;

public class _u6e0u6e5u6e1 {
    public static int _۟ۥۡۥۨ = -111;
}
