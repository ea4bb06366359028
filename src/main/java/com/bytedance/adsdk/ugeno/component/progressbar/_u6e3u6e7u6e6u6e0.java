/*
 * Raises base to an int exponent through Math.pow and returns a double.
 */
package com.bytedance.adsdk.ugeno.component.progressbar;

public class _u6e3u6e7u6e6u6e0 {
    public static double _۟ۥۣۤ(double base, int exponent) { return Math.pow(base, exponent); }
}
