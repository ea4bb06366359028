/*
 * Parses a hex string to bytes, XORs them with a digit key drawn from Math.random on each call,
 * and builds a String. decodeShorts is a separate XOR over part of a short array. hash and
 * xorConstant are standalone; no method calls another or touches shared state.
 */
package com.bytedance.sdk.component.codec.xor.modern;

import com.google.android.datatransport.runtime.scheduling._u6e2u6e6u6e7u6e2;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 G - 用于字符串解密
 */
public class XorStringDecoderG {

    public static int seed = -146;

    /**
     * Reads shorts[start] to shorts[start + len - 1]; each is XORed with key and narrowed to char,
     * so 0x6B with key 0x23 yields 'H'.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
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
            // The lookup table ends as "0123456789abcde"; the index of a character is its nibble
            // value.
            hexChars += Integer.toHexString(idx);
            // A random digit XOR idx is 0-15, so the key grows by one or two characters per pass,
            // 15 to 30 in total.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // An odd-length input makes charAt(idx + 1) throw; a null input fails at input.length().
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // The pair "4a" gives (4 << 4) | 10 = 0x4a.
            int value = (highNibble << 4) | lowNibble;
            stream.write(value);
        }

        byte[] encoded = stream.toByteArray();

        // Never exits: the marker is set back to "a" on every pass
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        int strLen = marker.length();

        // XOR decode
        for (int idx = 0; idx < strLen; idx++) {
            // Byte idx is XORed with the key character at idx % keyChars.length(), a value in
            // 0x30-0x39.
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // Never exits for more than one byte: idx stays at 1
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        return new String(encoded);
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static int xorConstant() {
        // The imported field is read on each call, so the result follows it.
        return 0xfffffd15 ^ _u6e2u6e6u6e7u6e2._۟ۤۨۦۢ;
    }
}
