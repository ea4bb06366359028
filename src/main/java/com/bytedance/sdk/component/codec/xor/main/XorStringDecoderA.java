/*
 * Decodes a hex string into bytes, XORs them against a digit key produced by Math.random on each
 * call, and returns a String. decodeShorts is an independent XOR over part of a short array.
 * xorConstant combines a literal with another class's static field, and hash delegates to
 * hashCode; none of the methods calls another or shares state.
 */
package com.bytedance.sdk.component.codec.xor.main;

import com.facebook.common._u6e2u6e0u6e5u6e3;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 A - 用于字符串解密
 */
public class XorStringDecoderA {

    public static int seed = 472;

    /**
     * Chars come from shorts[start] through shorts[start + len - 1], each XORed with key and cut
     * to 16 bits; a negative len throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] shorts, int start, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (shorts[start + i] ^ key);
        }
        return new String(chars);
    }

    public static int hash(Object o) {
        return o.hashCode();
    }

    public static int xorConstant() {
        // The imported field is read on every call.
        return 0xffffff6d ^ _u6e2u6e0u6e5u6e3.ۦۢۤۡ;
    }

    public static String decode(String input) {
        String hexChars = "";
        String keyChars = "";

        for (int idx = 0; idx < 15; idx++) {
            // Builds the lookup table '0'-'9' then 'a'-'e'; its index is the nibble value 0-14.
            hexChars += Integer.toHexString(idx);
            // Appends the decimal text of a random digit XOR idx, so entries such as 9 ^ 6 = 15
            // add two characters.
            keyChars += ((int) (Math.random() * 10) ^ idx);
        }

        // Convert hex string to byte array
        ByteArrayOutputStream stream = new ByteArrayOutputStream(input.length() / 2);
        // An odd-length input makes charAt(idx + 1) throw StringIndexOutOfBoundsException; a null
        // input throws at input.length().
        for (int idx = 0; idx < input.length(); idx += 2) {
            int highNibble = hexChars.indexOf(input.charAt(idx));
            int lowNibble = hexChars.indexOf(input.charAt(idx + 1));
            // Example: "4a" gives 4 and 10, so the value is 0x4a.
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
}
