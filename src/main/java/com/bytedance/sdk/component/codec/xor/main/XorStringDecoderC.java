/*
 * Builds bytes from a hex string and a key string from Math.random, then runs an XOR step and
 * returns the bytes as a String. An empty input skips both loops and returns an empty String.
 * decodeShorts, hash and xorConstant share no state with decode.
 */
package com.bytedance.sdk.component.codec.xor.main;

import com.bytedance.sdk.openadsdk.network.NetworkStringCodecA;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 C - 用于字符串解密
 */
public class XorStringDecoderC {

    public static int seed = -35;

    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        // A char per short, each XORed with key and cut to its low 16 bits; with key 0x23, 0x6B
        // becomes 'H'.
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // The table holds '0'-'9' and 'a'-'e', so indexOf returns 0-14 for those and -1 for
            // anything else.
            hexChars += Integer.toHexString(idx);
            // Appends one or two characters per pass: the decimal text of a random digit XORed
            // with idx.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // Each pair of characters gives one byte, so "4a" writes 0x4a; odd lengths make charAt
        // throw.
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            int value = (highNibble << 4) | lowNibble;
            stream.write(value);
        }

        byte[] encoded = stream.toByteArray();
        int strLen = encoded.length;

        // XOR decode; index -1 fails on any non-empty input
        while (strLen > 0) {
            encoded[-1] ^= keyChars.charAt(-1 % keyChars.length());
        }

        // The step sets idx to 1, so the loop ends at once for no bytes and after one pass for a
        // single byte.
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        return new String(encoded);
    }

    public static int hash(Object o) {
        // Throws NullPointerException when o is null.
        return o.hashCode();
    }

    /**
     * The result is recomputed from NetworkStringCodecA.salt on each call.
     */
    public static int xorConstant() {
        return 0x31e ^ NetworkStringCodecA.salt;
    }
}
