/*
 * XORs a fixed constant with the current static int of _u6e1u6e4u6e5u6df.
 */
package com.google.android.gms.common.util.concurrent;

import com.google.android.ads.consent._u6e1u6e4u6e5u6df;

public class _u6dfu6e1u6e7u6e6u6e2 {
    public static int _۟ۦۣۢۧ() { return 0x3b0 ^ _u6e1u6e4u6e5u6df.ۦۥۡ۠; }
}
