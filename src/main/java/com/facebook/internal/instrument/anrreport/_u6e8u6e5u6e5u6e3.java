/*
 * Holds a single public, non-final static int field.
 */
package com.facebook.internal.instrument.anrreport;

public class _u6e8u6e5u6e5u6e3 {
    public static int ۦۨۡ۠ = -540;
}
