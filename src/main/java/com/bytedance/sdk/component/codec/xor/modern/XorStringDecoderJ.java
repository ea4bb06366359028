/*
 * Parses a hex string into bytes, XORs them with a key string made from Math.random on each call,
 * and builds a String. decodeShorts is an independent XOR over part of a short array. xorConstant
 * mixes a literal with another class's static field, and hash delegates to hashCode; no state is
 * shared and no method calls another.
 */
package com.bytedance.sdk.component.codec.xor.modern;

import com.google.android.gms.common.logging._u6e3u6e5u6e0u6e0;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 J - 用于字符串解密
 */
public class XorStringDecoderJ {

    public static int seed = -692;

    /**
     * Reads shorts[start] through shorts[start + len - 1], XORs each with key and keeps 16 bits as
     * a char; 0x6B with key 0x23 gives 'H'. A negative len throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorConstant() {
        // The imported field is read each time, not cached.
        return 0x1ae ^ _u6e3u6e5u6e0u6e0._۟ۧ۟۠۟;
    }

    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // The table ends as "0123456789abcde", so indexOf yields nibbles 0-14.
            hexChars += Integer.toHexString(idx);
            // Appends the decimal text of a random digit XOR idx, one or two characters, making a
            // 15- to 30-character key.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // An odd-length input makes charAt(idx + 1) throw.
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // Example: "4a" gives 4 and 10, so (4 << 4) | 10 = 0x4a.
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
            // Byte idx is XORed with keyChars.charAt(idx % keyChars.length()), one of '0'-'9'.
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // Never exits for more than one byte: idx stays at 1
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        return new String(encoded);
    }

    public static int hash(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
