/*
 * Holds one public static int field that is not final.
 */
package com.bytedance.crash;

public class _u6dfu6e2u6dfu6e3 {
    public static int _ۧۥ۠ۦ = 205;
}
