/*
 * Static helpers that rebuild strings from encoded data: decodeShorts XORs a slice of shorts with
 * an int key, and decode parses pairs of hex digits into bytes and XORs them with a digit string
 * built on each call. getKey XORs a constant with a static field of another class.
 */
package com.bytedance.sdk.openadsdk.core.cipher2;

import com.bytedance.sdk.openadsdk.component.utils.UtilsStringCipherB;

import java.io.ByteArrayOutputStream;

public class CipherStringsA {
    public static int getKey() {
        return -889 ^ UtilsStringCipherB.seedB;
    }

    public static int SEED = 916;

    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }

    public static String decodeShorts(short[] data, int start, int length, int key) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with key and narrowed to a char, e.g. data {5} with key 3 gives
            // char 6.
            c[i] = (char) (data[start + i] ^ key);
        }
        return new String(c);
    }

    public static String decode(String str) {
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            key1 = key1 + Integer.toHexString(i);
            key2 = key2 + (i ^ ((int) (Math.random() * 10.0d)));
        }
        // Never exits: key1 is never empty here
        while (key1.length() > 0) {
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (pos < str.length()) {
            // key1 holds "0123456789abcde", so "1a" gives (1 << 4) | 10 = 26; an odd-length str
            // throws on charAt(pos + 1).
            baos.write((key1.indexOf(str.charAt(pos)) << 4) | key1.indexOf(str.charAt(pos + 1)));
            pos += 2;
        }
        byte[] buf = baos.toByteArray();
        int length = buf.length;
        int keyLength = key2.length();
        for (int j = 0; j < length; j++) {
            buf[j] = (byte) (buf[j] ^ key2.charAt(j % keyLength));
        }
        return new String(buf);
    }
}
