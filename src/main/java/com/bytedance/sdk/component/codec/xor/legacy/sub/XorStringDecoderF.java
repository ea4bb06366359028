/*
 * Turns pairs of hex characters into bytes, XORs them with a key string rebuilt from Math.random
 * on each call, and returns them as a String. decodeShorts XORs part of a short array with a
 * single key, while hash and xorConstant are standalone; nothing is shared between the methods.
 */
package com.bytedance.sdk.component.codec.xor.legacy.sub;

import com.bytedance.sdk.openadsdk.strings.LegacyXorDecoder;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 F - 用于字符串解密
 */
public class XorStringDecoderF {

    public static int seed = -150;

    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The cast to char keeps the low 16 bits of the XOR; with key 0x23, 0x6B becomes 'H'.
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int hash(Object o) {
        // A null argument throws NullPointerException from hashCode.
        return o.hashCode();
    }


    public static int xorConstant() {
        // LegacyXorDecoder.seed is read on each call, not cached.
        return 0xfffffd63 ^ LegacyXorDecoder.seed;
    }


    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // After 15 passes the table is "0123456789abcde", so indexOf returns 0-14 for those
            // characters and -1 otherwise.
            hexChars += Integer.toHexString(idx);
            // Each digit XOR idx lies in 0-15 and adds one or two characters, giving a key of 15
            // to 30 characters.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // The pair "4a" gives (4 << 4) | 10 = 0x4a; write keeps only the low 8 bits.
            int value = (highNibble << 4) | lowNibble;
            stream.write(value);
        }

        byte[] encoded = stream.toByteArray();
        int strLen = encoded.length;

        // XOR decode
        for (int idx = 0; idx < strLen; idx++) {
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // Never exits for more than one byte: idx stays at 1
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        return new String(encoded);
    }

}
