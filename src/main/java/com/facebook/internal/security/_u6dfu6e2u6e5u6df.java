/*
 * Holds a single public static int that any code may reassign.
 */
package com.facebook.internal.security;

public class _u6dfu6e2u6e5u6df {
    public static int _ۣۨۨۥ = 179;
}
