/*
 * Holds a single public static int that any code may reassign.
 */
package com.google.android.datatransport.runtime.backends;

public class _u6dfu6e4u6e2u6e5u6df {
    public static int _۠ۦۧۥ = -178;
}
