/*
 * Holds a single public, non-final static int named xorKey.
 */
package com.bytedance.sdk.openadsdk.component;

public class ConstantsHolderD {
    public static int xorKey = -120;
}
