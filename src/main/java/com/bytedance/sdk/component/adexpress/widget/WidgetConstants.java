/*
 * Holds one public static int named KEY that is not final.
 */
package com.bytedance.sdk.component.adexpress.widget;

public class WidgetConstants {
    public static int KEY = -829;
}
