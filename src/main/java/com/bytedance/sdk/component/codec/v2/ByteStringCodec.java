/*
 * Provides static decoding helpers that share no state. decodeHexXor lays out hex decoding of its
 * input followed by XOR with a digit key built freshly from random values on each call.
 * decodeShorts XORs shorts into chars, and xorMask and hashOf compute ints.
 */
package com.bytedance.sdk.component.codec.v2;

import com.bytedance.sdk.component.strings.legacy._u6e2u6e0u6e3u6df;

import java.io.ByteArrayOutputStream;

/**
 * 字符编码工具类
 */
public class ByteStringCodec {

    public static int seed = 604;

    public static int xorMask() {
        return 0xfffffe7d ^ _u6e2u6e0u6e3u6df._ۡۡۦۣ;
    }

    public static String decodeHexXor(String inputStr) {
        int k_table = 15;
        String str = "";
        String keys = "";
        for (int i = 0; i < k_table; i++) {
            str += Integer.toHexString(i);
            // Each key entry is a random 0 to 9 XORed with i and written in decimal, so an entry
            // such as 13 adds two characters.
            keys += ((int) (Math.random() * 10)) ^ i;
        }

        // the table is never empty, so this never ends
        while (str.length() > 0) {}
        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStr.length() / 2);

        for (int i = 0; i < inputStr.length(); i += 2) {
            // The input needs an even length. An odd length makes charAt(i + 1) throw
            // StringIndexOutOfBoundsException.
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

        return new String(res);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeShorts(short[] chars, int start, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            short s = chars[start + i];
            // If start + length goes past chars.length, this throws
            // ArrayIndexOutOfBoundsException. A negative length throws NegativeArraySizeException
            // earlier, when the array is made.
            result[i] = (char) (s ^ key);
        }
        return new String(result);
    }
}
