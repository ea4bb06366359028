/*
 * Holds one public static int that any code may reassign.
 */
package com.google.android.gms.common.annotation;

public class _u6e4u6dfu6e5u6e4 {
    public static int _ۣ۟ۤۧ۟ = 762;
}
