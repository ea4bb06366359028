/*
 * Rebuilds strings two ways: decodeShorts XORs shorts with one key, and decode parses hex pairs
 * into bytes XORed with a digit key built per call; the methods share no state.
 */
package com.bytedance.adsdk.ugeno.codec;

import com.google.android.datatransport.runtime.backends._u6dfu6e4u6e2u6e5u6df;

import java.io.ByteArrayOutputStream;

public class XorStringCodec {
    public static int codeValue = 271;
    
    /**
     * Each short is XORed with key and cut to its low 16 bits, so 0x61 with key 0x20 gives 'A';
     * offset plus len past the array end throws.
     */
    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static int mixedCode() {
        return 0x176 ^ _u6dfu6e4u6e2u6e5u6df._۠ۦۧۥ;
    }

    /** Decodes a hex string and XORs its bytes with a key of random digits. */
    public static String decode(String input){
        int pos = 0;
        String chars = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            chars += Integer.toHexString(i);
            // Each pass appends i XOR a random digit in decimal, so i = 12 with digit 3 appends
            // "15".
            keyStr += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Reads two characters per byte, so an odd-length input throws on the last charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            baos.write(
                    (chars.indexOf(input.charAt(i)) << 4)
                            | chars.indexOf(input.charAt(i + 1))
            );
        }

        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyStr.length();
        for (int i = 0; i < length; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }

        // Never ends once the result has two or more bytes.
        for (; pos < bytes.length; pos = "".length() + 1) {}

        return new String(bytes);
    }
}
