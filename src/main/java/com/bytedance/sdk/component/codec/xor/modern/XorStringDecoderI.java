/*
 * Converts a hex string into bytes, XORs them with a key string built from Math.random on each
 * call, and returns a String. decodeShorts, hash and xorConstant are independent helpers with no
 * shared state.
 */
package com.bytedance.sdk.component.codec.xor.modern;

import com.bytedance.sdk.component.codec.v1.ext.StringCodecV3;

import java.io.ByteArrayOutputStream;

/**
 * XOR解码器 I - 用于字符串解密
 */
public class XorStringDecoderI {

    public static int seed = 805;

    /**
     * A char per short, XORed with key and cut to 16 bits; with key 0x23, 0x6B gives 'H'.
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
            // The table becomes '0'-'9' then 'a'-'e', indexes 0-14.
            hexChars += Integer.toHexString(idx);
            // A random digit XOR idx lies in 0-15, so one or two characters are added.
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
            // "4a" gives (4 << 4) | 10 = 0x4a.
            int value = (highNibble << 4) | lowNibble;
            stream.write(value);
        }

        byte[] encoded = stream.toByteArray();
        int strLen = encoded.length;

        // XOR decode
        for (int idx = 0; idx < strLen; idx++) {
            // Byte idx uses key character idx % keyChars.length(), in 0x30-0x39.
            encoded[idx] ^= keyChars.charAt(idx % keyChars.length());
        }

        return new String(encoded);
    }

    public static int xorConstant() {
        // StringCodecV3.seed is read on each call.
        return 0xfffffebd ^ StringCodecV3.seed;
    }

    public static int hash(Object o) {
        return o.hashCode();
    }
}
