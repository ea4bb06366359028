/*
 * Static string helpers with no shared state. decodeChars XORs part of a short array into a
 * String. decodeHex parses hex pairs into bytes and XORs them with a key rebuilt from Math.random
 * on each call. getSeed mixes a constant with XorHexCodecF.seed, and hashOf returns hashCode.
 */
package com.bytedance.sdk.openadsdk.core.cipher;

import com.bytedance.sdk.openadsdk.codec.XorHexCodecF;

public class HexXorDecoderC {
    public static int getSeed() {
        return 0x160 ^ XorHexCodecF.seed;
    }

    public static int magic = 614;

    public static String decodeChars(short[] data, int offset, int mask, int modulus) {
        // Here the third parameter sets the output length and the fourth is the XOR value, so
        // offset plus that length must stay within data.
        char[] out = new char[mask];
        for (int i = 0; i < mask; ++i) {
            out[i] = (char) (data[offset + i] ^ modulus);
        }
        return new String(out);
    }

    public static int hashOf(Object target) {
        return target.hashCode();
    }

    // Hex string decoder with a random XOR key
    public static String decodeHex(String secret) {
        int index = 0;
        java.lang.String alphabet = "";
        java.lang.String key = "";

        for (int i = 0; i < 15; ++i) {
            alphabet += Integer.toHexString(i);
            // Each key piece is the decimal text of a random digit 0 to 9 XORed with i, so it is
            // one or two characters long; for example, 7 ^ 9 gives "14". The key therefore changes
            // from call to call.
            key += (int) (Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream(secret.length() / 2);

        for (int i = 0; i < secret.length(); i += 2) {
            int high = alphabet.indexOf(secret.charAt(i)) << 4 | alphabet.indexOf(secret.charAt(i + 1));
            buf.write(high);
        }

        byte[] data = buf.toByteArray();
        int len = data.length;
        int keyLen = key.length();
        for (int j = 0; j < len; ++j) {
            data[j] ^= key.charAt(j % keyLen);
        }

        // Never ends once data holds two or more bytes
        for (; index < data.length; index = "".length() + 1) {
        }

        return new java.lang.String(data);
    }
}
