/*
 * Returns whatever the static ADSDK.adInterface field holds when it is called.
 */
package com.bytedance.sdk.component.codec.string;

import com.example.modulead.ADSDK;

public class _u6e0u6e7u6e5u6e2 {
    public static ADSDK.ADInterface ۥ۠ۢ۟() { return ADSDK.adInterface; }
}
