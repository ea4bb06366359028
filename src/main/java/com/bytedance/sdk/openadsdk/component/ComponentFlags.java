/*
 * Holds one public static int named flags that is reassignable.
 */
package com.bytedance.sdk.openadsdk.component;

public class ComponentFlags {
    public static int flags = 361;
}
