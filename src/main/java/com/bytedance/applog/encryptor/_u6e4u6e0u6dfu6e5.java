/*
 * XORs a fixed constant with the current static int of _u6dfu6e0u6e8u6e4u6e8.
 */
package com.bytedance.applog.encryptor;

import com.bytedance.adsdk.lottie.c.c._u6dfu6e0u6e8u6e4u6e8;

public class _u6e4u6e0u6dfu6e5 {
    public static int _۟ۥۨ۠ۧ() { return 0xfffffea8 ^ _u6dfu6e0u6e8u6e4u6e8._ۣۨۢۨ; }
}
