/*
 * Static helpers that keep no state: decodeHexXor is laid out as hex decoding then XOR with a
 * random digit key rebuilt on each call, decodeShorts XORs a range of shorts into chars, and
 * keyMask and hashOf derive ints from an imported field and from hashCode.
 */
package com.bytedance.sdk.component.codec.v2.util;

import com.mbridge.msdk._u6dfu6dfu6e1u6e7u6e7;

import java.io.ByteArrayOutputStream;

/**
 * 字符编码工具类
 */
public class StringCodecUtil {

    public static int seed = 41;

    public static int keyMask() {
        // XORs the constant with the imported class's static field; nothing else feeds the result.
        return 0x118 ^ _u6dfu6dfu6e1u6e7u6e7._ۣ۟ۨۥۤ;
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
            baos.write(((str.indexOf(inputStr.charAt(i))) << 4) | str.indexOf(inputStr.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();

        // xor
        byte[] res = data;
        int kl = keys.length();

        int rl = res.length;
        for (int i = 0; i < rl; i++) {
            // Each byte is XORed with an ASCII digit from keys, cycling with i % kl: with kl = 20,
            // byte 21 uses key character 1.
            res[i] ^= keys.charAt(i % kl);
        }

        return new String(res);
    }

    public static int hashOf(Object key) {
        // Returns the object's own hashCode. A null key throws NullPointerException.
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
