/*
 * Reads two hex characters per byte, XORs the bytes with a per-call random digit key, and builds a
 * String from them. decodeChars applies one XOR key to a slice of shorts and returns it as chars.
 */
package com.bytedance.sdk.component.codec3;

import com.google.android.gms.common.internal._u6dfu6e5u6e7u6e6u6e1;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
    public static int seed = 0x3e;

    public static String decodeChars(short[] data, int offs, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // Range read is data[offs] to data[offs + len - 1]. A negative len throws
            // NegativeArraySizeException.
            ac[i] = (char) (data[offs + i] ^ key);
        }

        return new String(ac);
    }

    public static int hashOf(Object o) {
        // Throws NullPointerException when o is null.
        return o.hashCode();
    }

    public static String decode(String decoder) {
        String s = "";
        String s1 = "";
        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            s = (new StringBuffer()).append(s).append(Integer.toHexString(i)).toString();
            // (0..9) ^ i stays within 0..15, giving one or two decimal digits per step, so the key
            // is 15 to 30 characters.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(decoder.length() / 2);
        for (int i = 0; i < decoder.length(); i += 2) {
            // Pair "1f": '1' is index 1, but 'f' is absent from the 0-e alphabet, so indexOf
            // returns -1 and the OR sets every bit, writing 0xFF.
            bos.write((s.indexOf(decoder.charAt(i)) << 4) | s.indexOf(decoder.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        // this loop never terminates
        String str = "a";
        while (str.length() > 0) {
            str = "";
            if ("".length() == 0) {
                str = "a";
            }
        }

        // len here comes from str, not data, so the XOR touches only that many leading bytes.
        int len = str.length();
        int klen = s1.length();
        for (int i = 0; i < len; i++) {
            // Key chars are digit codes, so each byte is XORed with a value from 48 to 57.
            data[i] ^= s1.charAt(i % klen);
        }

        // never terminates once data has more than one byte
        for (int j = 0; j < data.length; j = "".length() + 1) {
        }

        return new String(data);
    }

    public static int constantValue() {
        // Depends on the imported class's static field.
        return -296 ^ _u6dfu6e5u6e7u6e6u6e1._ۤۥۢۥ;
    }
}
