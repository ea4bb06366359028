/*
 * Returns a fixed constant XORed with XorStringCodec.codeValue, read at each call.
 */
package com.bytedance.adsdk.ugeno.component.input;

import com.bytedance.adsdk.ugeno.codec.XorStringCodec;

public class _u6e2u6e7u6e4u6e5 {
    public static int _ۣۣۡ۟() { return 0x232 ^ XorStringCodec.codeValue; }
}
