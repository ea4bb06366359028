/*
 * Decodes strings from two encoded forms. shortsToString takes a short array slice and a key and
 * XORs each element into a char. decodeHexString turns pairs of hex characters into bytes and XORs
 * each byte with a character of a random digit seed, cycling by position. keyMask and hashCodeOf
 * are one-line helpers that keep no state.
 */
package com.bytedance.sdk.openadsdk.adapter;

import com.facebook.common.u6e6u6e6u6e6u6e7;

import java.io.ByteArrayOutputStream;

public class CipherStringDecoder {

    public static int KEY = 372;

    public static String shortsToString(short[] data, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The int XOR result is narrowed to char, keeping only the low 16 bits of the
            // sign-extended short.
            chars[i] = (char) (data[offset + i] ^ k);
        }
        return new String(chars);
    }

    public static int keyMask() {
        return 0x1bf ^ u6e6u6e6u6e6u6e7._۟ۧۦۣۤ;
    }

    public static String decodeHexString(String hexString) {
        int pos = 0;
        String base = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            // The seed is rebuilt from Math.random on every call, and has at least one digit per
            // i, so at least 15 characters.
            seed += Integer.valueOf((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hexString.length() / 2);

        for (int i = 0; i < hexString.length(); i += 2) {
            // Two characters make one byte, so "0c" gives 12; an odd-length string throws
            // StringIndexOutOfBoundsException.
            bytes.write(base.indexOf(hexString.charAt(i)) << 4 | base.indexOf(hexString.charAt(i + 1)));
        }

        byte[] decode = bytes.toByteArray();
        int seedLen = seed.length();
        for (int i = 0, icnt = decode.length; i < icnt; i++) {
            int index = i % seedLen;
            // Seed characters are ASCII digits, so each byte is XORed with a value from 48 to 57,
            // and i % seedLen wraps the seed when the data is longer.
            decode[i] ^= seed.charAt(index);
        }

        // Never ends once the result has more than one byte
        for (; pos < decode.length; pos = "".length() + 1) {
        }
        return new String(decode);
    }

    public static int hashCodeOf(Object value) {
        return value.hashCode();
    }
}
