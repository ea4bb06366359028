/*
 * Static decoding helpers with no shared state: decodeHexXor reads its input as hex pairs and XORs
 * the bytes with a digit key made from random values on each call, decodeShorts XORs shorts into
 * chars, and xorMask and hashOf derive ints.
 */
package com.bytedance.sdk.component.codec.v2.util;

import com.bytedance.sdk.component.adexpress.dynamic._u6e7u6e8u6e8u6e0;

import java.io.ByteArrayOutputStream;

/**
 * 字符编码工具类
 */
public class StringCodecExt {

    public static int seed = 725;

    public static int xorMask() {
        // The mask is the constant XORed with the imported class's static field.
        return 0x1d5 ^ _u6e7u6e8u6e8u6e0._۟ۦ۟ۨۡ;
    }

    public static String decodeHexXor(String inputStr) {
        int k_table = 15;
        String str = "";
        String keys = "";
        for (int i = 0; i < k_table; i++) {
            // Builds the lowercase digit table 0 to e for indexOf lookups. The key is built from
            // random values as 15 to 30 decimal digit characters.
            str += Integer.toHexString(i);
            keys += ((int) (Math.random() * 10)) ^ i;
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStr.length() / 2);

        for (int i = 0; i < inputStr.length(); i += 2) {
            // Two characters go into each byte, high nibble first. An odd-length input throws on
            // charAt(i + 1).
            baos.write(((str.indexOf(inputStr.charAt(i))) << 4) | str.indexOf(inputStr.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();

        // xor
        byte[] res = data;
        int l2 = "".length();
        if (l2 == 0) {
            str = "a";
            l2 = str.length();
        }

        // str is set back to "a" on every pass, so this never ends
        while (l2 > 0) {
            str = "";
            if ((str.length()) == 0)
                str = "a";
            l2 = str.length();
        }
        int kl = keys.length();

        int rl = str.length();
        for (int i = 0; i < rl; i++) {
            res[i] ^= keys.charAt(i % kl);
        }

        // never ends once res holds more than one byte
        int i = 0;
        while (i < res.length) i = "".length() + 1;

        return new String(res);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeShorts(short[] chars, int start, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            short s = chars[start + i];
            result[i] = (char) (s ^ key);
        }
        return new String(result);
    }
}
