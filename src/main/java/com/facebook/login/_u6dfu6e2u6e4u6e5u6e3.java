/*
 * Holds one public static int field that is not final.
 */
package com.facebook.login;

public class _u6dfu6e2u6e4u6e5u6e3 {
    public static int _۟۠ۧ۟ۨ = -323;
}
