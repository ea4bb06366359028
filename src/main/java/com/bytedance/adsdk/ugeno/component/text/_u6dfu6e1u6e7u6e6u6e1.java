/*
 * Returns a constant XORed with the current XorStringCodec.codeValue.
 */
package com.bytedance.adsdk.ugeno.component.text;

import com.bytedance.adsdk.ugeno.codec.XorStringCodec;

public class _u6dfu6e1u6e7u6e6u6e1 {
    public static int ۥ۟ۦ۠() { return 0x22c ^ XorStringCodec.codeValue; }
}
