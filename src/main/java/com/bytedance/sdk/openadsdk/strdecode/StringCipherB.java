/*
 * Static helpers that decode strings. decodeShorts XORs a slice of shorts with one key. decodeHex
 * converts hex pairs to bytes and XORs them with a key string made anew from Math.random on each
 * call, so equal inputs may give different output. maskB XORs a fixed number with another class's
 * seed, and hashOf returns hashCode. seedB is not read in the class.
 */
package com.bytedance.sdk.openadsdk.strdecode;

import com.bytedance.sdk.component.decrypt.XorStringDecryptor;

import java.io.ByteArrayOutputStream;

public class StringCipherB {
    public static int seedB = -123;

    /**
     * For example, a short of 0x51 with key 0x10 becomes 'A'. len 0 gives an empty string.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String table = "";
        String keyStr = "";
        // Digits come from Integer.toHexString, so the table is lowercase and stops at 14.
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Negative indexes make this throw for any non-empty input.
        while (input.length() > 0) {
            char hi = input.charAt(-2);
            int curByte = table.indexOf(hi) << 4;
            char lo = input.charAt(-1);
            curByte |= table.indexOf(lo);
            out.write(curByte);
        }

        byte[] bytes = out.toByteArray();
        int keyLen = keyStr.length();
        // Cycles through the key string byte by byte; the key has at least 15 characters.
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    public static int maskB() {
        // Recomputed each call from XorStringDecryptor.seed.
        return 389 ^ XorStringDecryptor.seed;
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
