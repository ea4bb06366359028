/*
 * Decodes encoded strings through static methods that share no state. shortsToString XORs each
 * short of a slice with a key and collects the chars. decodeHexString builds a random digit seed
 * and a hex alphabet, turns each pair of input characters into a byte and XORs each byte with a
 * seed character by position. computeKey mixes a constant with another class's field.
 */
package com.bytedance.sdk.openadsdk.adapter;

import com.google.android.gms.ads_identifier._u6dfu6e2u6e3u6e3u6df;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoder {

    public static int KEY = -719;

    public static String shortsToString(short[] data, int offset, int length, int k) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The short is sign-extended and the XOR result is cut to 16 bits by the char cast.
            chars[i] = (char) (data[offset + i] ^ k);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xfffffcec ^ _u6dfu6e2u6e3u6e3u6df._ۣ۟ۤ۠ۡ;
    }

    public static String decodeHexString(String hexString) {
        String base = "";
        String seed = "";
        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            // Each appended term is a random digit XORed with i in decimal, one or two ASCII
            // digits, so the seed is at least 15 characters.
            seed += Integer.valueOf((int) (Math.random() * 10)) ^ i;
        }

        // The base is never empty, so this loop never ends
        while (base.length() > 0) {
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream(hexString.length() / 2);

        for (int i = 0; i < hexString.length(); i += 2) {
            // Two hex characters form one byte, for instance "a0" gives 10<<4|0 = 160, written as
            // its low 8 bits; an odd-length input throws at i + 1.
            bytes.write(base.indexOf(hexString.charAt(i)) << 4 | base.indexOf(hexString.charAt(i + 1)));
        }

        byte[] decode = bytes.toByteArray();
        int seedLen = seed.length();
        for (int i = 0, icnt = decode.length; i < icnt; i++) {
            int index = i % seedLen;
            // i % seedLen restarts the seed when the byte array is longer than the seed.
            decode[i] ^= seed.charAt(index);
        }

        return new String(decode);
    }

    public static int hashCodeOf(Object value) {
        // Throws NullPointerException for null.
        return value.hashCode();
    }
}
