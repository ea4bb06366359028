/*
 * Holds two public static ints, MASK and maskValue, neither final.
 */
package com.bytedance.sdk.component.strings.codec;

public class RewardStringDecryptor {
    public static int MASK = -235;
    public static int maskValue = 696;
}
