/*
 * Returns a fixed constant XORed with ByteXorDecoder.KEY, read at each call.
 */
package com.bytedance.sdk.openadsdk.activity;

import com.bytedance.sdk.openadsdk.adapter.ByteXorDecoder;

public class _u6dfu6e7u6e5u6e7u6e8 {
    public static int _۟ۢ۠۠۟() { return 0x266 ^ ByteXorDecoder.KEY; }
}
