/*
 * Holds one public static int that any code may reassign.
 */
package com.google.android.gms.common.internal.constants;

public class _u6e2u6e1u6e8u6e8 {
    public static int ۦۢ۠ۤ = -497;
}
