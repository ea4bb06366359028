/*
 * Converts a string of two-character hex pairs into bytes, XORs those bytes with a digit key that
 * Math.random builds fresh on each call, and returns the result as a String. decodeChars
 * separately XORs a slice of shorts with one key.
 */
package com.bytedance.sdk.component.cipher;

import com.google.android.gms.common.internal.constants._u6dfu6e0u6e1u6e4u6df;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {
    public static int seed = 0x28d;

    public static String decodeChars(short[] data, int offs, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // Each short is XORed with key and narrowed to char, keeping the low 16 bits: 0x43 ^
            // 0x02 gives 0x41, 'A'. offs + len must not pass data.length.
            ac[i] = (char) (data[offs + i] ^ key);
        }

        return new String(ac);
    }

    public static String decode(String decoder) {
        String s = "";
        String s1 = "";
        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            s = (new StringBuffer()).append(s).append(Integer.toHexString(i)).toString();
            // (0..9) ^ i lies in 0..15, so each step adds one or two digits, and the key is 15 to
            // 30 digit chars long.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(decoder.length() / 2);
        for (int i = 0; i < decoder.length(); i += 2) {
            // The first char gives the high nibble and the second the low one: "3c" yields 3 << 4
            // | 12 = 60. An odd-length input throws on charAt(i + 1).
            bos.write((s.indexOf(decoder.charAt(i)) << 4) | s.indexOf(decoder.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        // this loop never terminates
        String str = "a";
        while (str.length() > 0) {
            str = "";
            if ("".length() == 0) {
                str = "a";
            }
        }

        // The XOR below covers only the first str.length() bytes.
        int len = str.length();
        int klen = s1.length();
        for (int i = 0; i < len; i++) {
            data[i] ^= s1.charAt(i % klen);
        }

        // never terminates once data has more than one byte
        for (int j = 0; j < data.length; j = "".length() + 1) {
        }

        // Bytes map to chars through the platform default charset.
        return new String(data);
    }

    public static int constantValue() {
        // The result depends on the imported class's static field.
        return -810 ^ _u6dfu6e0u6e1u6e4u6df._ۡۡۢۤ;
    }

    public static int hashOf(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
