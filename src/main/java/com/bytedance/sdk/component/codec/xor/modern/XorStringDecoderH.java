/*
 * Turns a hex string into bytes, XORs them against a key string built from Math.random on each
 * call, and returns the result as a String. decodeShorts independently XORs part of a short array
 * with one key. hash and xorConstant are standalone helpers; the methods share no state and do not
 * call each other.
 */
package com.bytedance.sdk.component.codec.xor.modern;

import com.google.android.gms.dynamite._u6e0u6e6u6e4u6e0;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 H - 用于字符串解密
 */
public class XorStringDecoderH {

    public static int seed = -564;

    /**
     * XOR then cast to char keeps the low 16 bits; with key 0x23, the short 0x6B gives 'H'. start
     * + len beyond the array throws.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int hash(Object o) {
        // hashCode on a null argument throws NullPointerException.
        return o.hashCode();
    }

    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // After 15 passes the table is "0123456789abcde"; characters outside it give -1 from
            // indexOf.
            hexChars += Integer.toHexString(idx);
            // Each pass appends the decimal text of a random digit XOR idx, so 9 ^ 6 adds "15".
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // Reads two characters per byte; an odd-length input throws at charAt(idx + 1).
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // For "4a" this is (4 << 4) | 10 = 0x4a.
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
            // The key character for byte idx is keyChars.charAt(idx % keyChars.length()), one of
            // '0'-'9'.
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // Never exits for more than one byte: idx stays at 1
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        return new String(encoded);
    }

    public static int xorConstant() {
        return 0xfffffd00 ^ _u6e0u6e6u6e4u6e0._۟ۥۣ۟۟;
    }
}
