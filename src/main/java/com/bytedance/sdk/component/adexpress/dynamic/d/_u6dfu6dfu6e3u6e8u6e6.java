/*
 * Holds one public, non-final static int field.
 */
package com.bytedance.sdk.component.adexpress.dynamic.d;

public class _u6dfu6dfu6e3u6e8u6e6 {
    public static int _ۣۢۦۥ = 491;
}
