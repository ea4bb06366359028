/*
 * XORs a fixed constant with the current ByteXorDecoder.KEY on each call.
 */
package com.bytedance.sdk.openadsdk.api.nativeAd;

import com.bytedance.sdk.openadsdk.adapter.ByteXorDecoder;

public class _u6e2u6e0u6e3u6e5 {
    public static int _۟ۡۥۧ() { return 0x15d ^ ByteXorDecoder.KEY; }
}
