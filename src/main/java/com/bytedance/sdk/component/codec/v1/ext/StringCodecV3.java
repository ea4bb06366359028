/*
 * Holds static decoding helpers that keep nothing between calls. decodeHexXor builds a hex digit
 * table and a random digit key, then hex-decodes and XORs the input. decodeShorts XORs a range of
 * shorts into chars, and xorMask and hashOf produce ints from an imported field and from hashCode.
 */
package com.bytedance.sdk.component.codec.v1.ext;

import com.google.android.datatransport._u6e3u6e3u6e6u6e6;

import java.io.ByteArrayOutputStream;

/**
 * 字符编码工具类
 */
public class StringCodecV3 {

    public static int seed = 73;

    public static int xorMask() {
        // The result is the fixed constant XORed with the imported class's static field, so
        // changing that field changes the mask.
        return 0x135 ^ _u6e3u6e3u6e6u6e6._۟۟ۧ۟ۤ;
    }

    public static String decodeHexXor(String inputStr) {
        int k_table = 15;
        String str = "";
        String keys = "";
        for (int i = 0; i < k_table; i++) {
            str += Integer.toHexString(i);
            keys += ((int) (Math.random() * 10)) ^ i;
        }

        // the table is never empty, so this never ends
        while (str.length() > 0) {}
        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStr.length() / 2);

        for (int i = 0; i < inputStr.length(); i += 2) {
            // Each pair of characters becomes one byte through the table in str: "1e" gives (1 <<
            // 4) | 14 = 30.
            baos.write(((str.indexOf(inputStr.charAt(i))) << 4) | str.indexOf(inputStr.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();

        // xor
        byte[] res = data;
        int kl = keys.length();

        int rl = res.length;
        for (int i = 0; i < rl; i++) {
            res[i] ^= keys.charAt(i % kl);
        }

        // new String(byte[]) decodes the bytes with the platform default charset.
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
