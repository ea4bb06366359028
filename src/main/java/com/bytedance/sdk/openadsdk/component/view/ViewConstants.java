/*
 * Holds one public static int named viewMask that is not final.
 */
package com.bytedance.sdk.openadsdk.component.view;

public class ViewConstants {
    public static int viewMask = 212;
}
