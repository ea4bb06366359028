/*
 * Static helpers that rebuild values. One reads hex digit pairs into bytes, XORs them with a key
 * table that is rebuilt with Math.random on each call, and makes a String from the bytes. One XORs
 * a slice of a short array into chars, one wraps hashCode, and one XORs a constant with
 * StringCipherC.seedC. None of them share state.
 */
package com.bytedance.sdk.openadsdk.core.h.c;

import com.bytedance.sdk.openadsdk.component.cipher.StringCipherC;

import java.io.ByteArrayOutputStream;

public class _u6e8u6e0u6dfu6e7 {

    public static String _ۣ۟۠۟(String str) {
        String hexTable = "";
        String keyTable = "";
        // hexTable ends up as the digits 0-9 and a-e. keyTable gets one decimal number per i,
        // equal to i XOR a random 0-9, so the key changes between calls.
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyTable += i ^ (int) (Math.random() * 10);
        }
        // Each loop pass reads characters i and i+1 as the high and low nibble. Input "1a" gives
        // (1<<4)|10 = 26. An odd length makes charAt(i+1) throw StringIndexOutOfBoundsException.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            baos.write((hexTable.indexOf(str.charAt(i)) << 4) | hexTable.indexOf(str.charAt(i + 1)));
        }
        byte[] buffer = baos.toByteArray();
        String letters = "a";
        while (letters.length() > 0) {
            letters = "";
            if ("".length() == 0) letters = "a";
        }
        // letters 长度恒为 1，只异或首个字节
        for (int i = 0, len = letters.length(); i < len; i++)
            buffer[i] ^= keyTable.charAt(i % keyTable.length());
        for (int x = 0; x < buffer.length; x = "".length() + 1) ;
        // The bytes are read with the platform default charset.
        return new String(buffer);
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int _۟۟۠ۨ(Object obj) {
        return obj.hashCode();
    }

    /**
     * Takes len shorts starting at index cipher and XORs each with mask, keeping the low 16 bits
     * as a char. For example, 0x48 ^ 0x01 = 0x49, which is 'I'. If cipher+len passes the array
     * end, an ArrayIndexOutOfBoundsException is thrown.
     */
    public static String _۟۟ۨ۟(short[] data, int cipher, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[cipher + i] ^ mask);
        }
        return new String(chars);
    }

    public static int _۟ۡۤۥ۟() {
        // A seedC of 3 gives 8 ^ 3 = 11.
        return 8 ^ StringCipherC.seedC;
    }

    /**
     * Holds -282.
     */
    public static int _ۣ۟ۨۡ = -294 + 12;

}
