/*
 * Turns encoded input into text. decodeShorts XORs a slice of a short array with an int key, and
 * decodeHexXor parses hex digit pairs into bytes next to a digit key string rebuilt from
 * Math.random on each call. getKey XORs a constant with another class's static field, and hashOf
 * forwards to hashCode; the methods share no state.
 */
package com.bytedance.sdk.component.adexpress.codec.core;

import com.google.android.gms.ads.internal.client._u6e3u6e8u6dfu6e8;

import java.io.ByteArrayOutputStream;

public class XorStringDecoder {
    public static int tag = 310;
    public static String decodeShorts(short[] buf, int offset, int len, int key){
        char[] dst = new char[len];
        for (int i = 0; i < len; i++) {
            // Casting the int XOR result to char keeps its low 16 bits; e.g. 0x61 ^ 3 gives 0x62,
            // the char 'b'.
            dst[i] = (char) (buf[offset + i] ^ key);
        }
        return new String(dst);
    }
    public static String decodeHexXor(String src) {
        int pos = 0;
        String type = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            type += Integer.toHexString(i);
            k += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        for (int i = 0; i < src.length(); i += 2) {
            // Each pair gives one byte, high digit first; an odd-length src throws at charAt(i +
            // 1) on its last char.
            baos.write((type.indexOf(src.charAt(i)) << 4 | type.indexOf(src.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        String flag = "a";
        // flag 每轮都被重新设为 "a"，该循环不会结束
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }
        int rna = flag.length();
        for (int i = 0; i < rna; i++) {
            bytes[i] ^= k.charAt(i % k.length());
        }
        // 字节数大于 1 时该循环不会结束
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }
    public static int hashOf(Object param) {
        return param.hashCode();
    }

    public static int getKey() {
        return 0xfffffd1a ^ _u6e3u6e8u6dfu6e8._۠ۦۥۤ;
    }
}
