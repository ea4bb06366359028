/*
 * Holds a single public, non-final static int field.
 */
package com.bytedance.sdk.component.codec.string;

public class _u6dfu6dfu6e2u6e2u6e0 {
    public static int _ۣۣۣۧ = -618;
}
