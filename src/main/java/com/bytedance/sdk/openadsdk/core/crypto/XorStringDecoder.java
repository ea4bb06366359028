/*
 * Produces strings from encoded input with static helpers. decode parses pairs of hex characters
 * into bytes, applies an XOR with a digit key made randomly on each call and builds a String.
 * decodeShorts XORs each short with one int key. getKey combines a literal with a static field of
 * _u6e7u6e2u6dfu6e6, and the methods are independent.
 */
package com.bytedance.sdk.openadsdk.core.crypto;

import com.google.android.gms.ads._u6e7u6e2u6dfu6e6;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static int seed = -486;

    public static int getKey() {
        // Since XOR undoes itself, XORing the result with 0x249 again returns the field's value.
        return 0x249 ^ _u6e7u6e2u6dfu6e6._ۡۨۢۨ;
    }

    public static String decode(String str) {
        int pos = 0;
        String hex16 = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            hex16 = hex16 + Integer.toHexString(i);
            // A random 0 to 9 XORed with i gives 0 to 15, so each entry adds one or two digits, as
            // i = 12 with 9 gives "5".
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // The stream's initial size is half of str's length, one byte per pair; an odd length
            // throws on the last charAt.
            baos.write((hex16.indexOf(str.charAt(i)) << 4 | hex16.indexOf(str.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        // The flag is set back to "a" on every pass, so this loop never ends
        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }
        int end = flag.length();
        int keyLength = keys.length();
        for (int i = 0; i < end; i++) {
            bytes[i] = (byte) (bytes[i] ^ keys.charAt(i % keyLength));
        }
        // Never ends once there are two or more bytes
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // shorts[offset + i] ^ key keeps the low 16 bits as the char, so 72 ^ 32 becomes 104.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
