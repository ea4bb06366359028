/*
 * Holds a single public, non-final static int named KEY.
 */
package com.bytedance.sdk.component.adexpress.dynamic;

public class DynamicConstants {
    public static int KEY = 742;
}
