/*
 * Turns a hex string into bytes two characters at a time, XORs the bytes with a random digit key
 * rebuilt on each call, and returns the result as a String. decodeChars XORs a range of shorts
 * with one key.
 */
package com.bytedance.sdk.component.decrypt;

import com.bytedance.sdk.component.strings.legacy.LegacyFieldStringDecryptor;

import java.io.ByteArrayOutputStream;

public class SeededStringDecryptor {
    public static int seed = -674;

    public static int hashOf(Object o) {
        // Throws NullPointerException for a null argument.
        return o.hashCode();
    }

    public static String decode(String key) {
        String str = "";
        String s1 = "";
        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            str = (new StringBuffer()).append(str).append(Integer.toHexString(i)).toString();
            // (0..9) ^ i yields 0..15, written in decimal, so the key is 15 to 30 digits and
            // changes per call.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        // the alphabet is never empty, so this loop never terminates
        while (str.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
        for (int j = 0; j < key.length(); j += 2) {
            // "0e" gives 0 << 4 | 14 = 14. Characters outside 0-e make indexOf return -1.
            bos.write((str.indexOf(key.charAt(j)) << 4) | str.indexOf(key.charAt(j + 1)));
        }

        byte[] data = bos.toByteArray();
        int len = data.length;
        int klen = s1.length();
        for (int i2 = 0; i2 < len; i2++) {
            // Compound XOR narrows to byte, and i2 % klen cycles the key.
            data[i2] ^= s1.charAt(i2 % klen);
        }

        // Uses the platform default charset.
        return new String(data);
    }

    public static String decodeChars(short[] data, int offs, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // 0x30 ^ 0x01 gives 0x31, '1'. offs + len must stay within data.length.
            ac[i] = (char) (data[offs + i] ^ key);
        }

        return new String(ac);
    }

    public static int constantValue() {
        // Result tracks LegacyFieldStringDecryptor.MASK.
        return 148 ^ LegacyFieldStringDecryptor.MASK;
    }
}
