/*
 * Holds one public, non-final static int field.
 */
package com.facebook.internal.logging.dumpsys;

public class _u6e0u6e7u6e7u6e1 {
    public static int _ۨ۠ۥۢ = -422;
}
