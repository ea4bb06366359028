/*
 * Holds one public static int that any code may reassign.
 */
package com.facebook.ads.internal.util.common;

public class _u6dfu6dfu6e8u6e0u6e2 {
    public static int ۦۡۦۤ = 548;
}
