/*
 * Holds one public static int that is not final.
 */
package com.bytedance.sdk.component.codec.util2;

public class _u6dfu6e5u6e8u6e2u6e7 {
    public static int _۟ۡۧۤۤ = 367;
}
