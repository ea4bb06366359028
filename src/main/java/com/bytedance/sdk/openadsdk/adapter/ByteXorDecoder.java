/*
 * Converts encoded data to strings with static methods and no shared state. shortsToString XORs
 * each short in data[offset..offset+length) with k. decodeHexString reads the input as pairs of
 * hex digits into a byte array and then applies a seed built from Math.random. keyMask XORs a
 * constant with a field of another class, read fresh on each call.
 */
package com.bytedance.sdk.openadsdk.adapter;

import com.bytedance.adsdk.ugeno.component.image.ImageConstants;

import java.io.ByteArrayOutputStream;

public class ByteXorDecoder {

    public static int KEY = 983;

    public static String shortsToString(short[] data, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The XOR is done on the sign-extended int and the char cast keeps 16 bits; a negative
            // length throws NegativeArraySizeException before any element is read.
            chars[i] = (char) (data[offset + i] ^ k);
        }
        return new String(chars);
    }

    public static int keyMask() {
        return 0x6f ^ ImageConstants.MASK;
    }

    public static String decodeHexString(String hexString) {
        int pos = 0;
        String base = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            // Integer.valueOf unboxes for the XOR and the int result is appended in decimal, so
            // every seed character is an ASCII digit.
            seed += Integer.valueOf((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hexString.length() / 2);

        for (int i = 0; i < hexString.length(); i += 2) {
            // base is the characters 0 to 9 then a to e, and each digit's index is its value, so
            // "2b" yields 43; odd-length input throws on the second charAt.
            bytes.write(base.indexOf(hexString.charAt(i)) << 4 | base.indexOf(hexString.charAt(i + 1)));
        }

        byte[] decode = bytes.toByteArray();
        int seedLen = seed.length();
        int remaining = decode.length;
        // Writes at index -1 and never advances, so any non-empty result fails here
        while (remaining > 0) {
            int index = -1 % seedLen;
            decode[-1] ^= seed.charAt(index);
        }

        // Never ends once the result has more than one byte
        for (; pos < decode.length; pos = "".length() + 1) {
        }
        // Only an empty input reaches this point, so the result is the empty string.
        return new String(decode);
    }

    public static int hashCodeOf(Object value) {
        // Throws NullPointerException when value is null.
        return value.hashCode();
    }
}
