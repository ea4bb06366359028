/*
 * Parses two hex characters per byte, XORs the bytes with a digit key drawn from Math.random on
 * each call, and returns a String built from them. decodeChars separately XORs a slice of shorts
 * with one key.
 */
package com.bytedance.sdk.component.decrypt;

import com.bytedance.sdk.component.codec.helper.ByteStringDecoder;

import java.io.ByteArrayOutputStream;

public class XorStringDecryptor {
    public static int seed = 0x345;

    public static int hashOf(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }

    public static String decode(String key) {
        String str = "";
        String s1 = "";
        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            str = (new StringBuffer()).append(str).append(Integer.toHexString(i)).toString();
            // Each step appends (random 0..9) ^ i, which lies in 0..15, so the key is 15 to 30
            // decimal digits.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
        for (int i = 0; i < key.length(); i += 2) {
            // "5a" becomes 5 << 4 | 10 = 90. An odd-length input throws on charAt(i + 1).
            bos.write((str.indexOf(key.charAt(i)) << 4) | str.indexOf(key.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        // this loop never terminates
        String str2 = "a";
        while (str2.length() > 0) {
            str2 = "";
            if ("".length() == 0) {
                str2 = "a";
            }
        }

        // The XOR length comes from str2, not data, so only that many leading bytes change.
        int len = str2.length();
        int klen = s1.length();
        for (int i = 0; i < len; i++) {
            // Key chars are digit codes 48 to 57, and the compound XOR narrows to byte.
            data[i] ^= s1.charAt(i % klen);
        }

        // never terminates once data has more than one byte
        for (int j = 0; j < data.length; j = "".length() + 1) {
        }

        // Uses the platform default charset.
        return new String(data);
    }

    public static int constantValue() {
        // Depends on ByteStringDecoder.marker.
        return 9 ^ ByteStringDecoder.marker;
    }

    public static String decodeChars(short[] data, int ii, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // Keeps the low 16 bits of each XOR. Reads data[ii] through data[ii + len - 1].
            ac[i] = (char) (data[ii + i] ^ key);
        }

        return new String(ac);
    }
}
