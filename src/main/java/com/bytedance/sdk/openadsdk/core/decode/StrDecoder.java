/*
 * Holds one public static int named MASK that is reassignable.
 */
package com.bytedance.sdk.openadsdk.core.decode;

public class StrDecoder {
    public static int MASK = -597;
}
