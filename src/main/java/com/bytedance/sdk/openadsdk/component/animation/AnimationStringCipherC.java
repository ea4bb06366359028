/*
 * Static decoding helpers that work independently of one another. decodeShorts XORs a range of
 * shorts with one key and returns the chars. decodeHex converts hex pairs to bytes and XORs them
 * with a key string drawn from Math.random on each call. maskC combines a field of the imported
 * class with a fixed number. hashOf forwards to hashCode. The public seed field is not read inside
 * the class.
 */
package com.bytedance.sdk.openadsdk.component.animation;

import com.google.android.datatransport.runtime.synchronization._u6dfu6e7u6e5u6e4u6e3;

import java.io.ByteArrayOutputStream;

public class AnimationStringCipherC {
    public static int seedC = -165;

    /**
     * For example, 0x51 XOR key 0x10 gives 'A'. An empty slice (len 0) returns an empty string.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int maskC() {
        return 653 ^ _u6dfu6e7u6e5u6e4u6e3._ۧۥۣۧ;
    }

    public static String decodeHex(String input) {
        String table = "";
        String keyStr = "";
        // Integer.toHexString yields lowercase digits, so uppercase hex characters are not found
        // in the table and indexOf returns -1 for them.
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }
        // The table is never empty, so this loop never ends.
        while (table.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Two characters make one byte: "2f" would need 'f', which the 0 to 14 table lacks, so the
        // low nibble becomes -1.
        for (int i = 0; i < input.length(); i += 2) {
            int curByte = table.indexOf(input.charAt(i)) << 4;
            curByte |= table.indexOf(input.charAt(i + 1));
            out.write(curByte);
        }

        byte[] bytes = out.toByteArray();
        int keyLen = keyStr.length();
        // The byte at position i uses key character i mod keyLen; keyLen is never below 15.
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

}
