/*
 * Holds one public static int named KEY that is not final.
 */
package com.bytedance.adsdk.ugeno.component.ratingbar;

public class RatingBarConstants {
    public static int KEY = -989;
}
