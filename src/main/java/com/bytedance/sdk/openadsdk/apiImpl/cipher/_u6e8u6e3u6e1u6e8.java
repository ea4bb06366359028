/*
 * Holds a single public static int that any code may reassign.
 */
package com.bytedance.sdk.openadsdk.apiImpl.cipher;

public class _u6e8u6e3u6e1u6e8 {
    public static int _ۧۤۥۨ = -902;
}
