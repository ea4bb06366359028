/*
 * Holds a single public, non-final static int named KEY.
 */
package com.bytedance.adsdk.ugeno.component;

public class UgenoXorKeyConstants {
    public static int KEY = -736;
}
