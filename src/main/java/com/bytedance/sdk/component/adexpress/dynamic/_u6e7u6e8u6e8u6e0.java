/*
 * Holds a single public static int that is not final.
 */
package com.bytedance.sdk.component.adexpress.dynamic;

public class _u6e7u6e8u6e8u6e0 {
    public static int _۟ۦ۟ۨۡ = -964;
}
