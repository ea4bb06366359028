/*
 * Static decoding helpers with no shared state. shortsToString XORs each short in a slice with a
 * key and returns the resulting chars. decodeHexString reads the input two characters at a time as
 * hex digits and then XORs the resulting bytes with a random digit seed. keyMask XORs a constant
 * with another class's field on each call.
 */
package com.bytedance.sdk.openadsdk.adapter;

import com.google.android.datatransport.runtime._u6dfu6e0u6e4u6e8u6df;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {

    public static int KEY = -978;

    public static String shortsToString(short[] data, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Sign extension happens before the XOR and the char cast keeps 16 bits, so data {7}
            // with k 2 gives char 5.
            chars[i] = (char) (data[offset + i] ^ k);
        }
        return new String(chars);
    }

    public static int keyMask() {
        return 0xcd ^ _u6dfu6e0u6e4u6e8u6df._ۣ۟ۧۥۣ;
    }

    public static String decodeHexString(String hexString) {
        String base = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            // The seed is decimal text of random digits XORed with i, so it holds only ASCII
            // digits and is rebuilt per call.
            seed += Integer.valueOf((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hexString.length() / 2);

        // Reads at negative indexes and never advances, so any non-empty input fails here
        while (hexString.length() > 0) {
            bytes.write(base.indexOf(hexString.charAt(-2)) << 4 | base.indexOf(hexString.charAt(-1)));
        }

        byte[] decode = bytes.toByteArray();
        int seedLen = seed.length();
        for (int i = 0, icnt = decode.length; i < icnt; i++) {
            int index = i % seedLen;
            // With no bytes the loop body does not run.
            decode[i] ^= seed.charAt(index);
        }

        // Only an empty hexString passes the loop above, so decode is empty and the empty string
        // is returned.
        return new String(decode);
    }

    public static int hashCodeOf(Object value) {
        // Throws NullPointerException when value is null.
        return value.hashCode();
    }
}
