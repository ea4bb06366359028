/*
 * Returns a fixed constant XORed with XorStringDecoder.tag, read at each call.
 */
package com.bytedance.sdk.component.adexpress.dynamic;

import com.bytedance.sdk.component.adexpress.codec.core.XorStringDecoder;

public class _u6dfu6e6u6e5u6e2u6e3 {
    public static int _۟۟ۧۧ۟() { return 0x237 ^ XorStringDecoder.tag; }
}
