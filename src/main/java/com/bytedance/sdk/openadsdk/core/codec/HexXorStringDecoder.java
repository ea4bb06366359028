/*
 * Converts encoded input into strings through static helpers. decodeHex reads pairs of hex
 * characters into bytes, XORs them with a key string built anew on each call and wraps them in a
 * String. decodeShorts XORs each short with a single int key. getKey mixes a literal with
 * CipherStringsD.SEED, and the methods do not call one another.
 */
package com.bytedance.sdk.openadsdk.core.codec;

import com.bytedance.sdk.openadsdk.core.cipher2.CipherStringsD;

import java.io.ByteArrayOutputStream;

public class HexXorStringDecoder {
    public static int seed = 779;

    public static int getKey() {
        return 0x66 ^ CipherStringsD.SEED;
    }

    public static String decodeHex(String str) {
        int pos = 0;
        String hexDigits = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // Each key entry is a random 0 to 9 XORed with i, written in decimal, so i = 10 with 7
            // gives "13"; the key spans 15 to 30 digits.
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }
        // The digit table is never emptied, so this loop never ends
        while (hexDigits.length() > 0) {}
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // Each character's index in hexDigits ("0" to "e") is its digit value, so the pair
            // "4a" gives (4 << 4) | 10 = 74.
            baos.write((hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        int length = bytes.length;
        int keyLength = keys.length();
        for (; pos < length; pos++) {
            bytes[pos] = (byte) (bytes[pos] ^ keys.charAt(pos % keyLength));
        }
        return new String(bytes);
    }

    public static int hash(Object obj) {
        // A null obj throws NullPointerException.
        return obj.hashCode();
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
