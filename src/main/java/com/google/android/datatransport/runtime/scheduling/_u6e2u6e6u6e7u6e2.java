/*
 * Holds a single public, non-final static int field.
 */
package com.google.android.datatransport.runtime.scheduling;

public class _u6e2u6e6u6e7u6e2 {
    public static int _۟ۤۨۦۢ = 575;
}
