/*
 * Decodes a hex string two characters per byte, XORs each byte with a digit key generated by
 * Math.random on every call, and returns the bytes as a String. decodeChars XORs shorts with one
 * key.
 */
package com.bytedance.sdk.component.decrypt;

import com.google.android.datatransport.runtime._u6dfu6e0u6e4u6e8u6df;

import java.io.ByteArrayOutputStream;

public class KeyedStringDecryptor {
    public static int seed = 0x2e2;

    public static String decodeChars(short[] data, int offs, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // Narrowing keeps the low 16 bits: 0x41 ^ 0x20 gives 0x61, 'a'.
            ac[i] = (char) (data[offs + i] ^ key);
        }

        return new String(ac);
    }

    public static int constantValue() {
        // Result tracks the imported class's static field.
        return -36 ^ _u6dfu6e0u6e4u6e8u6df._ۣ۟ۧۥۣ;
    }

    public static String decode(String key) {
        String str = "";
        String s1 = "";
        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            str = (new StringBuffer()).append(str).append(Integer.toHexString(i)).toString();
            // Each step appends (random 0..9) ^ i in decimal, so the key holds 15 to 30 digits.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(key.length() / 2);
        for (int i = 0; i < key.length(); i += 2) {
            // "2b" becomes 2 << 4 | 11 = 43. An odd-length key throws at charAt(i + 1).
            bos.write((str.indexOf(key.charAt(i)) << 4) | str.indexOf(key.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        int len = data.length;
        int klen = s1.length();
        for (int i = 0; i < len; i++) {
            // i % klen wraps the key, and the compound XOR casts back to byte.
            data[i] ^= s1.charAt(i % klen);
        }

        // never terminates once data has more than one byte
        for (int j = 0; j < data.length; j = "".length() + 1) {
        }

        // Uses the platform default charset.
        return new String(data);
    }

    public static int hashOf(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }
}
