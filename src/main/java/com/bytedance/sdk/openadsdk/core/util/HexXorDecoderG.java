/*
 * Static helpers with no shared state. decodeHex builds a hex alphabet and a key from Math.random,
 * then parses hex pairs into bytes and XORs each byte with the key. decodeChars XORs a slice of
 * shorts into a String. getSeed XORs a constant with ComponentUtils.seed, and hashOf returns
 * hashCode.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.bytedance.sdk.component.utils.ComponentUtils;

public class HexXorDecoderG {

    /**
     * Evaluates to 788 when the class loads.
     */
    public static int tableSize = 1128 - 340;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static int getSeed() {
        return 0xffffff76 ^ ComponentUtils.seed;
    }

    public static String decodeHex(String input) {
        java.lang.String pool = "";
        java.lang.String keyList = "";

        for (int i = 0; i < 15; i++) {
            pool += Integer.toHexString(i);
            // Each piece is the decimal text of a random digit XORed with i, so the key is 15 to
            // 30 characters long.
            keyList += (int) (Math.random() * 10) ^ i;
        }

        // Never ends: the pool is never emptied
        while (pool.length() > 0) {
        }

        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(input.length() / 2);
        for (int pos = 0; pos < input.length(); pos += 2) {
            int high = pool.indexOf(input.charAt(pos)) << 4;
            int low = pool.indexOf(input.charAt(pos + 1));
            baos.write(high | low);
        }

        byte[] bytes = baos.toByteArray();
        int byteLen = bytes.length;
        int keyLen = keyList.length();
        for (int offset = 0; offset < byteLen; offset++) {
            bytes[offset] ^= keyList.charAt(offset % keyLen);
        }

        return new java.lang.String(bytes);
    }

    public static String decodeChars(short[] input, int start, int count, int xor) {
        char[] buf = new char[count];
        for (int j = 0; j < count; j++)
            buf[j] = (char) (input[start + j] ^ xor);
        return new String(buf);
    }


}
