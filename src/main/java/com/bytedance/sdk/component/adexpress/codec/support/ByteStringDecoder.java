/*
 * Decodes text from encoded input. decodeShorts maps each short in an array slice to a char by XOR
 * with an int key, while decodeBytes builds a hex digit lookup and a random digit key before
 * reading src. getKey XORs a constant with another class's static field, and hashOf forwards to
 * hashCode.
 */
package com.bytedance.sdk.component.adexpress.codec.support;

import com.bytedance.sdk.component.decode.tertiary.TertiaryXorDecoderAlt;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {
    public static int base = -891;

    public static String decodeShorts(short[] buf, int offset, int len, int key) {
        char[] dst = new char[len];
        for (int i = 0; i < len; i++) {
            dst[i] = (char) (buf[offset + i] ^ key);
        }
        return new String(dst);
    }

    public static String decodeBytes(String src) {
        String type = "";
        String k = "";
        // type ends as "0123456789abcde", so indexOf gives a digit's value and -1 for any other
        // char; k gets i XOR a random digit 0 to 9 for each i.
        for (int i = 0; i < 15; i++) {
            type += Integer.toHexString(i);
            k += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        // 输入非空时以负下标取字符，会抛出越界异常
        while (src.length() > 0) {
            baos.write((type.indexOf(src.charAt(-2)) << 4 | type.indexOf(src.charAt(-1))));
        }
        // With an empty src the loop is skipped, bytes is empty and the method returns an empty
        // string.
        byte[] bytes = baos.toByteArray();
        int rna = bytes.length;
        for (int i = 0; i < rna; i++) {
            bytes[i] ^= k.charAt(i % k.length());
        }
        return new String(bytes);
    }

    public static int hashOf(Object param) {
        return param.hashCode();
    }

    public static int getKey() {
        return 0xfffffdc1 ^ TertiaryXorDecoderAlt.key;
    }
}
