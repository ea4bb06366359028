/*
 * Returns a constant XORed with ByteXorDecoder.KEY as it stands at call time.
 */
package com.bytedance.sdk.openadsdk.common;

import com.bytedance.sdk.openadsdk.adapter.ByteXorDecoder;

public class u6e5u6e5u6e7u6e0 {
    public static int _۟ۤۧۦ۟() { return 0xffffffb2 ^ ByteXorDecoder.KEY; }
}
