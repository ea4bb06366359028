/*
 * Holds one public static int field that is reassignable.
 */
package com.bytedance.sdk.openadsdk.api.model;

public class _u6e8u6e3u6e3u6e8 {
    public static int _ۣۣۧۦ = -551;
}
