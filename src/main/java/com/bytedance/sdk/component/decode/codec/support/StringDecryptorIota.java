/*
 * Decodes XOR-masked text. getKey derives an int key from a constant and another class's static
 * field, read fresh each call. decodeShorts applies such a key to a slice of shorts. decodeHex
 * separately converts hex pairs to bytes, using an alphabet and a random digit key that each call
 * rebuilds. CONST_VALUE is public and mutable, and no method here reads it.
 */
package com.bytedance.sdk.component.decode.codec.support;

import com.bytedance.sdk.openadsdk.component.view._u6e7u6e8u6dfu6e1;

import java.io.ByteArrayOutputStream;

public class StringDecryptorIota {
    public static int CONST_VALUE = 701;

    public static int getKey() {
        // 0xfffffc5b is ~0x3a4, so for field value v the result is ~(v ^ 0x3a4).
        return 0xfffffc5b ^ _u6e7u6e8u6dfu6e1._ۣۧۨ۠;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // For example, short 0x61 with key 1 becomes char 0x60. A negative length throws
            // NegativeArraySizeException.
            decoded[i] = (char) (encryptedShorts[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int hashOf(Object key) {
        // Throws NullPointerException for a null key.
        return key.hashCode();
    }

    public static String decodeHex(String hex) {
        String str = "";
        String key = "";
        int i = 0;
        // hex digit alphabet and a key of random digits
        while (i < 15) {
            str = str + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            // The high nibble comes from the first character. "1f" gives 1 << 4 = 16 as the top
            // half.
            int bit = str.indexOf(hex.charAt(i)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        // spins forever, the value is always reset to "a"
        String underlyingKey = "a";
        while (underlyingKey.length() > 0) {
            String str2 = "";
            boolean zero = str2.length() == 0;
            underlyingKey = zero ? "a" : "";
        }
        int length = underlyingKey.length();
        int keyLength = key.length();
        for (i = 0; i < length; i++) {
            data[i] = (byte) ((key.charAt(i % keyLength)) ^ data[i]);
        }
        // never ends once there are two or more bytes
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
