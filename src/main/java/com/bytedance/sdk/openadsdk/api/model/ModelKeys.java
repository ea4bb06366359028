/*
 * Holds a single public, non-final static int named maskValue.
 */
package com.bytedance.sdk.openadsdk.api.model;

public class ModelKeys {
    public static int maskValue = 942;
}
