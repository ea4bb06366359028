/*
 * Static helpers for turning encoded data into strings. decodeShorts XORs a slice of shorts with a
 * key. decodeHex builds a lowercase hex table, converts each input pair to a byte, and then
 * applies a key string made from Math.random to the bytes. maskA combines a constant from another
 * class with a fixed number. The public seedA is not read by these methods.
 */
package com.bytedance.sdk.openadsdk.component.utils;

import com.bytedance.adsdk.ugeno.ConstantsHolderG;

import java.io.ByteArrayOutputStream;

public class UtilsStringCipherA {
    public static int seedA = 561;

    /**
     * Returns len chars, each the low 16 bits of data[offset + i] XOR key.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int maskA() {
        return ConstantsHolderG.MASK ^ 953;
    }

    public static String decodeHex(String input) {
        String table = "";
        String keyStr = "";
        // keyStr concatenates the decimal form of i XOR a random 0 to 9, giving 15 to 30
        // characters.
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // For "3b", '3' gives 3 << 4 = 48 and 'b' gives 11, so 59 is written. An odd length throws
        // on charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int curByte = table.indexOf(input.charAt(i)) << 4;
            curByte |= table.indexOf(input.charAt(i + 1));
            out.write(curByte);
        }

        byte[] bytes = out.toByteArray();
        int len = bytes.length;
        int keyLen = keyStr.length();
        // A negative index makes this throw for any non-empty result.
        while (len > 0) {
            bytes[-1] ^= keyStr.charAt(-1 % keyLen);
        }
        for (int i = "".length(); i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * Throws NullPointerException for a null argument.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
