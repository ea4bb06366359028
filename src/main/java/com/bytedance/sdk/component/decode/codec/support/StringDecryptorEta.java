/*
 * Decodes masked strings. decodeShorts XORs a slice of shorts with an int key, such as the one
 * getKey derives from another class's static field, which it reads on each call. decodeHex is
 * independent of the others: it builds a hex alphabet and a random digit key per call. KEY_OFFSET
 * is not read here.
 */
package com.bytedance.sdk.component.decode.codec.support;

import com.google.android.datatransport._u6dfu6e7u6e0u6e8u6e4;

import java.io.ByteArrayOutputStream;

public class StringDecryptorEta {
    public static int KEY_OFFSET = -141;

    public static int getKey() {
        // 0xfffffc26 is ~0x3d9, so for field value v the result equals ~(v ^ 0x3d9).
        return 0xfffffc26 ^ _u6dfu6e7u6e0u6e8u6e4.ۦۤۨۡ;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encryptedShorts[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeHex(String hex) {
        String str = "";
        String key = "";
        int i = 0;
        // hex digit alphabet and a key of random digits
        while (i < 15) {
            // Digit i lands at index i, so indexOf maps a lowercase hex digit back to its value.
            str = str + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // fails on the first pass for any non-empty input
        while (hex.length() > 0) {
            int bit = str.indexOf(hex.charAt(-2)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(-1)));
        }
        byte[] data = bos.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        for (int i1 = 0; i1 < length; i1++) {
            data[i1] = (byte) ((key.charAt(i1 % keyLength)) ^ data[i1]);
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }
}
