/*
 * Holds a single public, non-final static int field.
 */
package com.google.android.gms.common.server.response;

public class _u6dfu6e7u6e0u6e6u6e5 {
    public static int _۟۠ۦۨ = 325;
}
