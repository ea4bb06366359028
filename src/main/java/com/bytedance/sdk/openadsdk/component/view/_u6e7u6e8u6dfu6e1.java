/*
 * Holds a single public static int that any code may reassign.
 */
package com.bytedance.sdk.openadsdk.component.view;

public class _u6e7u6e8u6dfu6e1 {
    public static int _ۣۧۨ۠ = -508;
}
