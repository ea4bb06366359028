/*
 * Turns encoded input into strings with static helpers. decode is meant to read hex pairs into
 * bytes and XOR them with a random digit key made on each call. decodeShorts XORs each short with
 * one int key. getKey combines a literal with a static field of _u6dfu6e4u6e0u6e0u6e8, and the
 * methods share no state.
 */
package com.bytedance.sdk.openadsdk.core.security;

import com.google.android.gms.ads.query._u6dfu6e4u6e0u6e0u6e8;

import java.io.ByteArrayOutputStream;

public class XorBytesStringDecoder {
    public static int seed = -168;

    public static int getKey() {
        // XORing the result with 0xfffffce0 again returns the field of _u6dfu6e4u6e0u6e0u6e8.
        return 0xfffffce0 ^ _u6dfu6e4u6e0u6e0u6e8._ۣۡۢۥ;
    }

    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // Entries are decimal values of a random 0 to 9 XORed with i, so the key length varies
            // from 15 to 30 characters.
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Reads at negative indexes, so any non-empty input fails here
        while (str.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(str.charAt(-2)) << 4 | hexDigits.indexOf(str.charAt(-1))));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int end = byteArray.length;
        int keyLength = keys.length();
        for (; pos < end; pos++) {
            // Byte pos is XORed with key character pos % keyLength; with a 15-character key, byte
            // 17 uses character 2.
            byteArray[pos] = (byte) (byteArray[pos] ^ keys.charAt(pos % keyLength));
        }
        return new String(byteArray);
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative length throws NegativeArraySizeException, and a range past the end of
            // shorts throws ArrayIndexOutOfBoundsException.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
