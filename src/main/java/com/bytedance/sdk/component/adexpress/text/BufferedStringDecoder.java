/*
 * Decodes strings. decodeShorts XORs each short in an array slice with an int key to get a char,
 * and decodeBuffered parses hex digit pairs from src into bytes after building a hex digit lookup
 * and a digit key string from Math.random. getKey XORs a constant with another class's static
 * field; hashOf forwards to hashCode.
 */
package com.bytedance.sdk.component.adexpress.text;

import com.facebook.internal.logging.dumpsys._u6e0u6e5u6e5u6e1;

import java.io.ByteArrayOutputStream;

public class BufferedStringDecoder {
    public static int count = -917;

    public static String decodeShorts(short[] buf, int offset, int len, int key) {
        char[] dst = new char[len];
        for (int i = 0; i < len; i++) {
            // A negative short is sign-extended before the XOR, and the char cast then keeps only
            // the low 16 bits.
            dst[i] = (char) (buf[offset + i] ^ key);
        }
        return new String(dst);
    }

    public static String decodeBuffered(String src) {
        int pos = 0;
        String type = "";
        String k = "";
        for (int i = 0; i < 15; i++) {
            type += Integer.toHexString(i);
            k += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(src.length() / 2);
        for (int i = 0; i < src.length(); i += 2) {
            // Each pair of chars gives one byte, e.g. "4e" gives 4 << 4 | 14 = 0x4e; an odd-length
            // src throws at charAt(i + 1).
            baos.write((type.indexOf(src.charAt(i)) << 4 | type.indexOf(src.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        int rna = bytes.length;
        // 有数据时以负下标访问数组，会抛出越界异常
        while (rna > 0) {
            bytes[-1] ^= k.charAt(-1 % k.length());
        }
        // 字节数大于 1 时该循环不会结束
        for (; pos < bytes.length; pos = "".length() + 1) {}
        // new String(bytes) decodes with the platform default charset.
        return new String(bytes);
    }

    public static int hashOf(Object param) {
        return param.hashCode();
    }

    public static int getKey() {
        return 0x29a ^ _u6e0u6e5u6e5u6e1._ۤۥۦ۠;
    }
}
