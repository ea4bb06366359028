/*
 * XORs a fixed constant with XorStringCodec.codeValue each time it is called.
 */
package com.bytedance.adsdk.ugeno.component.ratingbar;

import com.bytedance.adsdk.ugeno.codec.XorStringCodec;

public class _u6e2u6e1u6e2u6e0 {
    public static int _۟ۥۡۥۥ() { return 0x250 ^ XorStringCodec.codeValue; }
}
