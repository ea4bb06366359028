/*
 * Holds a single public, non-final static int field.
 */
package com.bytedance.sdk.openadsdk.common;

public class _u6dfu6e5u6dfu6e3u6e3 {
    public static int _ۣۣۣ۟ۧ = -817;
}
