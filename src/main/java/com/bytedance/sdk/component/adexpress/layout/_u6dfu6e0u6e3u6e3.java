/*
 * Holds a single public static int that any code may reassign.
 */
package com.bytedance.sdk.component.adexpress.layout;

public class _u6dfu6e0u6e3u6e3 {
    public static int _ۨۤۨۧ = -998;
}
