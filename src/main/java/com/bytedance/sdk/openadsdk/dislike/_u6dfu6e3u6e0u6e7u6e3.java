/*
 * Holds one public static int field that is not final.
 */
package com.bytedance.sdk.openadsdk.dislike;

public class _u6dfu6e3u6e0u6e7u6e3 {
    public static int _ۧۢۤۢ = 904;
}
