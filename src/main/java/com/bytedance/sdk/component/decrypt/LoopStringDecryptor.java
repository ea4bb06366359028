/*
 * Converts hex pairs to bytes, XORs them with a digit key that Math.random builds per call, and
 * returns a String. decodeChars XORs a slice of shorts against one key.
 */
package com.bytedance.sdk.component.decrypt;

import com.google.android.gms.common.util._u6e7u6e6u6e0;

import java.io.ByteArrayOutputStream;

public class LoopStringDecryptor {
    public static int seed = 0x195;

    public static int hashOf(Object o) {
        // A null o throws NullPointerException.
        return o.hashCode();
    }

    public static String decode(String key) {
        String str = "";
        String s1 = "";
        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            str = (new StringBuffer()).append(str).append(Integer.toHexString(i)).toString();
            // (0..9) ^ i lies in 0..15, so each step appends one or two digits, giving a key of 15
            // to 30 characters.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        // the alphabet is never empty, so this loop never terminates
        while (str.length() > 0) {
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
        for (int j = 0; j < key.length(); j += 2) {
            // "4d" becomes 4 << 4 | 13 = 77. An odd-length key throws at charAt(j + 1).
            bos.write((str.indexOf(key.charAt(j)) << 4) | str.indexOf(key.charAt(j + 1)));
        }

        byte[] data = bos.toByteArray();
        int len = data.length;
        int klen = s1.length();
        for (int i2 = 0; i2 < len; i2++) {
            // The key wraps with i2 % klen, and each byte is XORed with a digit code from 48 to
            // 57.
            data[i2] ^= s1.charAt(i2 % klen);
        }

        // Bytes map to chars through the platform default charset.
        return new String(data);
    }

    public static int constantValue() {
        // Follows the imported class's static field.
        return -175 ^ _u6e7u6e6u6e0._۟ۥۧ۠۟;
    }

    public static String decodeChars(short[] data, int ii, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // Reads data[ii] through data[ii + len - 1] and keeps the low 16 bits of each XOR.
            ac[i] = (char) (data[ii + i] ^ key);
        }

        return new String(ac);
    }
}
