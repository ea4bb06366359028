/*
 * Holds one public static int named key that is reassignable.
 */
package com.bytedance.sdk.component.adexpress.dynamic;

public class DynamicKeyHolder {
    public static int key = -599;
}
