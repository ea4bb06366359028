/*
 * Holds a single public static int that is not final.
 */
package com.facebook.internal.logging.dumpsys;

public class _u6e0u6e5u6e5u6e1 {
    public static int _ۤۥۦ۠ = -472;
}
