/*
 * Static helpers that rebuild strings from encoded data. decode turns hex pairs into bytes and
 * XORs each byte with a character of a digit key built per call, while decodeShorts XORs a slice
 * of shorts with an int key. getKey XORs a constant with a static field of another class.
 */
package com.bytedance.sdk.openadsdk.core.cipher2;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicConstants;

import java.io.ByteArrayOutputStream;

public class CipherStringsB {
    public static int getKey() {
        return -495 ^ DynamicConstants.KEY;
    }

    public static int SEED = 935;

    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }

    public static String decodeShorts(short[] data, int start, int length, int key) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (data[start + i] ^ key);
        }
        return new String(c);
    }

    public static String decode(String str) {
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            key1 = key1 + Integer.toHexString(i);
            // Each step appends the decimal form of i XOR a random digit 0–9, one or two
            // characters, so key2's length and contents vary between calls.
            key2 = key2 + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (pos < str.length()) {
            baos.write((key1.indexOf(str.charAt(pos)) << 4) | key1.indexOf(str.charAt(pos + 1)));
            pos += 2;
        }
        byte[] buf = baos.toByteArray();
        int length = buf.length;
        while (true) {
            int n = length;
            length = n - 1;
            // n holds the count before the decrement, so bytes are XORed from the last index down
            // to 0 and the loop breaks once n reaches 0; an empty buf breaks at once.
            if (n > 0) {
                buf[length] = (byte) (buf[length] ^ key2.charAt(length % key2.length()));
            } else {
                break;
            }
        }
        // Junk loop: the counter never gets past 1
        for (int j = 0; j < buf.length; j = "".length() + 1) {
        }
        return new String(buf);
    }
}
