/*
 * Static helpers with no shared state. decodeChars XORs a slice of a short array with one mask.
 * decodeHex parses hex pairs with a built alphabet and XORs the bytes with a key from Math.random.
 * getSeed XORs a constant with SecureStrings.SEED, and hashOf returns hashCode.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.bytedance.sdk.openadsdk.core.secure.SecureStrings;

@SuppressWarnings("unused")
public class HexXorDecoderE {
    public static int getSeed() {
        return 0x28 ^ SecureStrings.SEED;
    }

    public static int seedOffset = 829;

    public static String decodeChars(short[] list, int start, int len, int mask) {
        char[] sb = new char[len];
        for (int i = 0; i < len; i++) {
            // The cast keeps the low 16 bits of each XOR, and start + len past the array end
            // throws ArrayIndexOutOfBoundsException.
            sb[i] = (char) (list[start + i] ^ mask);
        }
        return new String(sb);
    }

    public static String decodeHex(String text) {
        java.lang.String aggregate = "";
        java.lang.String keyPart = "";

        int i = 0;
        while (i < 15) {
            aggregate += Integer.toHexString(i);
            keyPart += (int) (Math.random() * 10) ^ i;
            i++;
        }

        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(text.length() / 2);
        // Throws for any non-empty input
        while (text.length() > 0) {
            int high = (aggregate.indexOf(text.charAt(-2)) << 4);
            int low = aggregate.indexOf(text.charAt(-1));
            stream.write(high | low);
        }

        byte[] result = stream.toByteArray();
        int len = result.length;
        int pLen = keyPart.length();

        for (int k = 0; k < len; k++) {
            // The compound assignment narrows back to byte, and k % pLen cycles through the key
            // when the data is longer than it.
            result[k] ^= keyPart.charAt(k % pLen);
        }

        // The bytes are turned into text with the platform default charset.
        return new java.lang.String(result);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
