/*
 * Static helpers. One parses hex pairs into bytes against a per-call random key table. One turns a
 * slice of a short array into chars by XOR with a mask. One returns hashCode. One XORs a constant
 * with a field of _u6e8u6e3u6e3u6e8. They share no state.
 */
package com.bytedance.sdk.openadsdk.core.theme;

import com.bytedance.sdk.openadsdk.api.model._u6e8u6e3u6e3u6e8;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e6u6e6u6e6u6e4 {

    public static String ۥ۟۠(String str) {
        String hexTable = "";
        String keyTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyTable += i ^ (int) (Math.random() * 10);
        }
        // Expects an even-length input: characters i and i+1 become one byte, with "1a" giving 26.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            baos.write((hexTable.indexOf(str.charAt(i)) << 4) | hexTable.indexOf(str.charAt(i + 1)));
        }
        byte[] buffer = baos.toByteArray();
        int len = buffer.length;
        while (len > 0)
            buffer[-1] ^= keyTable.charAt(-1 % keyTable.length());
        for (int x = 0; x < buffer.length; x = "".length() + 1) ;
        return new String(buffer);
    }

    public static int ۥۦۣۢ(Object obj) {
        return obj.hashCode();
    }

    /**
     * Char k is data[cipher+k] ^ mask, cut to 16 bits; len below zero throws
     * NegativeArraySizeException.
     */
    public static String _۟۠ۥۡۧ(short[] data, int cipher, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[cipher + i] ^ mask);
        }
        return new String(chars);
    }

    public static int _۟ۡۧۢۡ() {
        // 0xfffffedd is -291, so a field value of 0 returns -291.
        return 0xfffffedd ^ _u6e8u6e3u6e3u6e8._ۣۣۧۦ;
    }

    /**
     * Holds 231.
     */
    public static int _۠۠ۢ۟ = -268 + 499;

}
