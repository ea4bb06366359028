/*
 * Static helpers: decodeChars XORs a slice of shorts into characters, mask XORs a constant with
 * KeyedStringDecryptor.seed, hashOf forwards to hashCode, and decode parses hex-like pairs through
 * StringBuilder lookups, XORs the first len bytes with a random digit key and returns a string.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.a;

import com.bytedance.sdk.component.decrypt.KeyedStringDecryptor;

import java.io.ByteArrayOutputStream;

public class AnimationTextDecoder {

    public static int key = ((int)-678) + 0;


    /**
     * Returns "" for a charCount of 0 and throws NegativeArraySizeException for a negative count.
     */
    public static String decodeChars(short[] values, int index, int charCount, int xorKey) {
        char[] chars = new char[charCount];
        for (int i = 0; i < charCount; i++) {
            chars[i] = (char) (values[index + i] ^ xorKey);
        }
        return new String(chars);
    }

    public static int mask() {
        // The result follows KeyedStringDecryptor.seed as read at call time.
        return 0xfffffc69 ^ KeyedStringDecryptor.seed;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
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

        int len = k.length();
        int keyLen = keyGen.length();
        // len is the length of k, which is one once this line is reached, so only result[0] is
        // XORed, with keyGen.charAt(0), an ASCII digit from 0x30 to 0x39.
        for (int i = 0x0; i < len; i++) {
            result[i] = (byte) (result[i] ^ keyGen.charAt(i % keyLen));
        }



        int j = 0x0;
        // Each pass sets j to 0 and then to 1, so the loop ends only for a result of at most one
        // byte.
        while (j < result.length) {
            for (; 1==1;) {
                j = 0;
                break;
            }

            j++;
        }



        return new String(result);
    }




}
