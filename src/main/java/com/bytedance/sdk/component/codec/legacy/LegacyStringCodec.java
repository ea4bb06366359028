/*
 * Static decoding helpers whose methods share no state between calls: decodeHexXor reads its input
 * as hex pairs and then XORs the bytes with a digit key built anew on each call, decodeShorts XORs
 * shorts into chars, and xorMask and hashOf derive ints.
 */
package com.bytedance.sdk.component.codec.legacy;

import com.google.ads._u6dfu6e5u6e2u6e3u6e5;

import java.io.ByteArrayOutputStream;

/**
 * 字符编码工具类
 */
public class LegacyStringCodec {

    public static int seed = -404;

    public static int xorMask() {
        return 0xfffffcf0 ^ _u6dfu6e5u6e2u6e3u6e5._ۧ۠ۢۤ;
    }

    public static String decodeHexXor(String inputStr) {
        int k_table = 15;
        String str = "";
        String keys = "";
        // str becomes the lowercase digits 0 to e, so indexOf yields a digit's hex value, and keys
        // gets the decimal text of random values from 0 to 15.
        for (int i = 0; i < k_table; i++) {
            str += Integer.toHexString(i);
            keys += ((int) (Math.random() * 10)) ^ i;
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStr.length() / 2);

        for (int i = 0; i < inputStr.length(); i += 2) {
            // Two characters make one byte, high nibble first: "4a" gives (4 << 4) | 10 = 74. An
            // odd length makes charAt(i + 1) throw.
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
            // The cast keeps the low 16 bits: 0x61 XOR key 0x20 gives 'A'.
            result[i] = (char) (s ^ key);
        }
        return new String(result);
    }
}
