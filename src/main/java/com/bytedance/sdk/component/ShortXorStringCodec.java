/*
 * Rebuilds strings from encoded data: decodeShorts XORs shorts with one key, and decode walks hex
 * input and XORs the bytes with a digit key built per call; no state is shared.
 */
package com.bytedance.sdk.component;

import com.bytedance.sdk.openadsdk.core.render.util.RandomKeyXorDecoder;

import java.io.ByteArrayOutputStream;

public class ShortXorStringCodec {
    public static int version = 1;
    
    /**
     * Each short is XORed with key and cut to 16 bits, e.g. 0x61 with key 0x20 gives 'A'; a
     * negative len throws NegativeArraySizeException.
     */
    public static String decodeShorts(short[] arr, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (arr[offset + i] ^ key);
        }
        return new String(chars);
    }

    /** Decodes a hex string and XORs its bytes with a key of random digits. */
    public static String decode(String input){
        String chars = "";
        String keyStr = "";
        for (int i = 0; i < 15; i++) {
            chars += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(input.length() / 2);
        // Any non-empty input fails here on the negative index.
        while (input.length() > 0) {
            baos.write(
                    (chars.indexOf(input.charAt(-2)) << 4)
                            | chars.indexOf(input.charAt(-1))
            );
        }

        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLen = keyStr.length();
        // Each byte is XORed with the character code of a key digit, cycling through keyStr by i %
        // keyLen.
        for (int i = 0; i < length; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }

        return new String(bytes);
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static int mixedCode() {
        return 0x3fe ^ RandomKeyXorDecoder.seed;
    }
}
