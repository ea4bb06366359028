/*
 * Holds one public static int that any code may reassign.
 */
package com.bytedance.adsdk.ugeno.component.scroll;

public class _u6dfu6e4u6dfu6e1 {
    public static int _۟۠ۤۦۨ = 831;
}
