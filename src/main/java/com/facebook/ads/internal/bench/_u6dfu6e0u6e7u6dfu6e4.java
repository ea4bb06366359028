/*
 * Holds a single public static int that is not final.
 */
package com.facebook.ads.internal.bench;

public class _u6dfu6e0u6e7u6dfu6e4 {
    public static int _۟ۧۤۡ۠ = 613;
}
