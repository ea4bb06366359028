/*
 * Holds one public static int named MASK that is not final.
 */
package com.bytedance.adsdk.ugeno.component.image;

public class ImageConstants {
    public static int MASK = 978;
}
