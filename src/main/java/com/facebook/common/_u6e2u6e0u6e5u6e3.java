/*
 * Holds one public, non-final static int field.
 */
package com.facebook.common;

public class _u6e2u6e0u6e5u6e3 {
    public static int ۦۢۤۡ = 205;
}
