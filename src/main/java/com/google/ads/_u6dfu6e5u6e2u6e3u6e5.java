/*
 * Holds a single public, non-final static int.
 */
package com.google.ads;

public class _u6dfu6e5u6e2u6e3u6e5 {
    public static int _ۧ۠ۢۤ = 430;
}
