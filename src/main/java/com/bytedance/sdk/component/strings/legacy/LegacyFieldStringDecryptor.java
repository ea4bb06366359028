/*
 * Holds a single public static int named MASK that is reassignable.
 */
package com.bytedance.sdk.component.strings.legacy;

public class LegacyFieldStringDecryptor {
    public static int MASK = -620;
}
