/*
 * Holds one public, non-final static int named maskValue.
 */
package com.bytedance.sdk.openadsdk.api.open;

public class OpenKeys {
    public static int maskValue = 843;
}
