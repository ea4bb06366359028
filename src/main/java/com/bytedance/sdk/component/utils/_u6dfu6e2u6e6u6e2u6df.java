/*
 * Holds one public static int that any code may reassign.
 */
package com.bytedance.sdk.component.utils;

public class _u6dfu6e2u6e6u6e2u6df {
    public static int _ۢۤ۟ۦ = 668;
}
