/*
 * Holds one public, non-final static int field.
 */
package com.google.android.datatransport.runtime.synchronization;

public class _u6dfu6e7u6e5u6e4u6e3 {
    public static int _ۧۥۣۧ = -226;
}
