/*
 * Holds one public static int field that is not final.
 */
package com.facebook.core;

public class _u6dfu6e7u6e5u6e3u6e7 {
    public static int _ۣ۟۠ۨۨ = 535;
}
