/*
 * Holds one public, non-final static int field.
 */
package com.bytedance.sdk.openadsdk.core.act;

public class _u6e4u6e4u6dfu6e6 {
    public static int _۟ۦ۟ۨ۠ = 246;
}
