/*
 * Static helpers that turn encoded data into strings. decodeChars XORs a slice of a short array
 * with one mask. decodeHex builds a hex alphabet and a key from Math.random, turns digit pairs
 * into bytes, then XORs those bytes with the key. getSeed XORs a constant with another class's
 * static int, and hashOf returns hashCode. The methods share no state and need no call order.
 */
package com.bytedance.sdk.openadsdk.core.cipher;

import com.mbridge.msdk.activity._u6e7u6e6u6e1u6e1;

public class HexXorDecoderB {

    public static int getSeed() {
        return 0x3e5 ^ _u6e7u6e6u6e1u6e1._ۤۤۡۡ;
    }

    public static int negative = -805;

    public static String decodeChars(short[] data, int start, int length, int mask) {
        char[] tmp = new char[length];
        for (int i = 0; i < length; i++) {
            // Narrowing to char keeps the low 16 bits, so 0x41 ^ 0x20 gives 'a'.
            tmp[i] = (char) (data[start + i] ^ mask);
        }
        return new String(tmp);
    }

    public static String decodeHex(String hexStr) {
        int index = 0;

        java.lang.String alphaStr = "";
        java.lang.String numStr = "";

        for (int j = 0; j < 15; j++) {
            alphaStr += Integer.toHexString(j);
            numStr += (int) (Math.random() * 10) ^ j;
        }

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(hexStr.length() / 2);

        // Throws for any non-empty input
        while (hexStr.length() > 0) {
            int high = (alphaStr.indexOf(hexStr.charAt(-2))) << 4;
            int low = alphaStr.indexOf(hexStr.charAt(-1));
            baos.write(high | low);
        }

        byte[] res = baos.toByteArray();
        int len = res.length;
        int mod = numStr.length();
        for (; index < len; index++) {
            res[index] ^= numStr.charAt(index % mod);
        }
        return new java.lang.String(res);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
