/*
 * Converts a hex string into bytes, XORs each with a key string built from Math.random on each
 * call, and returns a String. decodeShorts, hash and xorConstant are independent helpers with no
 * shared state.
 */
package com.bytedance.sdk.component.codec.xor.main;

import com.bytedance.adsdk.ugeno.component.input.InputStringCodec;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 B - 用于字符串解密
 */
public class XorStringDecoderB {

    public static int seed = -75;

    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        // Each short is XORed with key and cast to char, keeping 16 bits; 0x6B with key 0x23 gives
        // 'H'.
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
            // After the loop the table is "0123456789abcde", 15 characters.
            hexChars += Integer.toHexString(idx);
            // Random digit 0-9 XOR idx gives 0-15, so each pass appends one or two characters.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }
        // Never exits: hexChars is never empty here
        while (hexChars.length() > 0) {
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // "4a" maps to (4 << 4) | 10 = 0x4a.
            int value = (highNibble << 4) | lowNibble;
            stream.write(value);
        }

        byte[] encoded = stream.toByteArray();
        int strLen = encoded.length;

        // XOR decode
        for (int idx = 0; idx < strLen; idx++) {
            // Byte idx takes key character idx % keyChars.length(), one of '0'-'9'.
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // The platform default charset turns the bytes into characters.
        return new String(encoded);
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static int xorConstant() {
        return 0xfffffd88 ^ InputStringCodec.seed;
    }
}
