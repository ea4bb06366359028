/*
 * Converts a hex string to bytes, XORs them with a digit key built from Math.random on each call,
 * and returns a String. decodeShorts separately XORs part of a short array with one int key. The
 * methods share no state and none calls another.
 */
package com.bytedance.sdk.component.codec.xor.alt;

import com.facebook.ads.internal.util.common._u6dfu6dfu6e8u6e0u6e2;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 D - 用于字符串解密
 */
public class XorStringDecoderD {

    public static int seed = 812;

    /**
     * Each short is XORed with key and cast to char, which keeps the low 16 bits; {0x6B} with key
     * 0x23 gives "H". If start+len passes the array end, an ArrayIndexOutOfBoundsException is
     * thrown.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int xorConstant() {
        // The imported field is read on each call, so the result follows any change to it.
        return 0xffffffb6 ^ _u6dfu6dfu6e8u6e0u6e2.ۦۡۦۤ;
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // The table ends as "0123456789abcde", so indexOf maps '0'-'9' to 0-9 and 'a'-'e' to
            // 10-14, and any other character to -1.
            hexChars += Integer.toHexString(idx);
            // Each pass appends the decimal text of a random digit XORed with idx, one or two
            // characters, so the key is 15 to 30 characters long and changes between calls.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // Reads two characters per byte, so an odd-length input makes charAt(idx + 1) throw.
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // For the pair "4a", this is (4 << 4) | 10 = 0x4a.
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
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        // Never exits for more than one byte: idx stays at 1
        for (int idx = 0; idx < encoded.length; idx = "".length() + 1) {
        }

        return new String(encoded);
    }
}
