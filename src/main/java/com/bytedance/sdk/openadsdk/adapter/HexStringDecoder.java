/*
 * Provides static string-decoding helpers with no shared state. shortsToString rebuilds characters
 * by XORing each short in a slice with a key. decodeHexString parses hex digit pairs into a byte
 * array, then runs a marker loop and a seed XOR over its bytes before building a String with the
 * platform default charset. keyMask XORs a constant with another class's field.
 */
package com.bytedance.sdk.openadsdk.adapter;

import com.facebook.ads.internal.bench._u6dfu6e0u6e7u6dfu6e4;

import java.io.ByteArrayOutputStream;

public class HexStringDecoder {

    public static int KEY = 705;

    public static String shortsToString(short[] data, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is widened with its sign before the XOR and the char cast keeps 16 bits;
            // for example data {5}, offset 0, length 1, k 4 gives char 1.
            chars[i] = (char) (data[offset + i] ^ k);
        }
        return new String(chars);
    }

    public static int keyMask() {
        return 0xfffffecc ^ _u6dfu6e0u6e7u6dfu6e4._۟ۧۤۡ۠;
    }

    public static String decodeHexString(String hexString) {
        int pos = 0;
        String base = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            // The seed holds the decimal text of digit XOR i for i from 0 to 14, so it is made of
            // ASCII digits and changes on each call.
            seed += Integer.valueOf((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hexString.length() / 2);

        for (int i = 0; i < hexString.length(); i += 2) {
            // Each pair maps to one byte by digit position in base, so "3e" gives 3<<4|14 = 62; an
            // odd length makes charAt(i + 1) throw.
            bytes.write(base.indexOf(hexString.charAt(i)) << 4 | base.indexOf(hexString.charAt(i + 1)));
        }

        byte[] decode = bytes.toByteArray();

        // The marker is always reset to "a", so this loop never ends
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            boolean empty = "".length() == 0;
            if (empty) {
                marker = "a";
            }
        }
        int length = marker.length();
        int seedLen = seed.length();

        for (int i = 0; i < length; i++) {
            int index = i % seedLen;
            decode[i] ^= seed.charAt(index);
        }

        // Never ends once the result has more than one byte
        for (; pos < decode.length; pos = "".length() + 1) {
        }
        return new String(decode);
    }

    public static int hashCodeOf(Object value) {
        // A null argument throws NullPointerException.
        return value.hashCode();
    }
}
