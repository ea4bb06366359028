/*
 * Holds a static int and increments a given ADSDK's retryAttempt, returning the new value.
 */
package com.bytedance.adsdk.ugeno.component.input;

import com.example.modulead.ADSDK;

public class _u6dfu6e6u6dfu6e3u6e7 {
    public static int _ۡۢۤۧ = -508;
    public static int ۥۢۥ۟(Object adSdk) { return ++((ADSDK) adSdk).retryAttempt; }
}
