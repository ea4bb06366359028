/*
 * XORs a fixed constant with CloudGamingCipher.seed as it stands when called.
 */
package com.facebook.gamingservices.cloudgaming;

import com.facebook.gamingservices.cloudgaming.internal.CloudGamingCipher;

public class _u6dfu6e1u6e4u6e0 {
    public static int _ۣ۟۟ۨ() { return 0xfffffd56 ^ CloudGamingCipher.seed; }
}
