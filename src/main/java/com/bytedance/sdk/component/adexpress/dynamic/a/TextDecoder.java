/*
 * Static helpers: decodeChars XORs shorts into characters, mask XORs a constant with
 * SecureStrings.SEED, and decode parses hex-like pairs into bytes with StringBuilder lookups, then
 * XORs leading bytes with random digits and returns the bytes as a string in the platform charset.
 */
package com.bytedance.sdk.component.adexpress.dynamic.a;

import com.bytedance.sdk.openadsdk.core.secure.SecureStrings;

import java.io.ByteArrayOutputStream;

public class TextDecoder {

    public static int key = ((int)-164) + 0;
    public static int mask() {
        return 0x3ed ^ SecureStrings.SEED;
    }

    public static String decodeChars(short[] values, int index, int charCount, int xorKey) {
        char[] chars = new char[charCount];
        for (int i = 0; i < charCount; i++) {
            chars[i] = (char) (values[index + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decode(String encoded) {
        StringBuilder charMap = new StringBuilder();
        StringBuilder keyGen = new StringBuilder();
        for (int i = 0; i < 0xF; i++) {

                charMap.append(Integer.toHexString(i));
                keyGen.append(((int) (Math.random() * 10)) ^ i);

        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // Each character is looked up as a one-character string in charMap
            // ("0123456789abcde"); a low character outside it gives -1, and because -1 ORs in
            // every bit, the byte written is 0xff.
            int b = (charMap.indexOf(String.valueOf(encoded.charAt(i))) << 4) | charMap.indexOf(String.valueOf(encoded.charAt(i + 1)));
            baos.write(b);
        }
        byte[] result = baos.toByteArray();

        String k = "a";

        // k is always reset to "a", so this never exits
        while (k.length() > 0x0) {
            k = "";

            if (0 == 0x0) {
                k = "a";
            }

        }

        // len comes from k and not from result, so only the first len bytes are XORed with the
        // key; an empty result would throw at result[0].
        int len = k.length();
        int keyLen = keyGen.length();
        for (int i = 0x0; i < len; i++) {
            result[i] = (byte) (result[i] ^ keyGen.charAt(i % keyLen));
        }

        int j = 0x0;
        while (j < result.length) {
            for (; 1==1;) {
                j = 0;
                break;
            }
            j++;
        }

        return new String(result);
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }


}
