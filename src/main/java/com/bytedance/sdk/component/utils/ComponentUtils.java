/*
 * Holds a single public static int named seed that is not final.
 */
package com.bytedance.sdk.component.utils;

public class ComponentUtils {
    public static int seed = 166;
}
