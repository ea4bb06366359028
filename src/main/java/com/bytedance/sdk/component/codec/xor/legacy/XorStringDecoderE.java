/*
 * Parses a hex string into bytes, XORs each byte with a key string drawn from Math.random on every
 * call, and builds a String from the result. decodeShorts is a separate short-array XOR, and
 * xorConstant and hash stand alone with no shared state.
 */
package com.bytedance.sdk.component.codec.xor.legacy;

import com.bytedance.sdk.openadsdk.component.crypto.StringCodecTwo;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 E - 用于字符串解密
 */
public class XorStringDecoderE {

    public static int seed = -846;

    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // XOR then cast to char keeps the low 16 bits; short 0x6B with key 0x23 becomes 'H'.
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // The hex table holds '0'-'9' and 'a'-'e' at indexes 0-14; no other character is in
            // it.
            hexChars += Integer.toHexString(idx);
            // Random digit 0-9 XOR idx 0-14 yields 0-15, appended as one or two digit characters,
            // e.g. 9 ^ 6 = 15 adds "15".
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            int value = (highNibble << 4) | lowNibble;
            stream.write(value);
        }

        byte[] encoded = stream.toByteArray();
        int strLen = encoded.length;

        // XOR decode
        for (int idx = 0; idx < strLen; idx++) {
            // Key characters are '0'-'9' (0x30-0x39); byte i uses keyChars.charAt(i % length), so
            // with a 17-character key, byte 20 takes character 3.
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // Never exits for more than one byte: idx stays at 1
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        // Bytes are decoded with the platform default charset.
        return new String(encoded);
    }

    public static int xorConstant() {
        return 0xfffffdc4 ^ StringCodecTwo.key;
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

}
