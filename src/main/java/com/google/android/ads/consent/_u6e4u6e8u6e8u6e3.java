package com.google.android.ads.consent;

import com.google.android.gms.ads._u6e7u6e2u6dfu6e6;

import java.io.ByteArrayOutputStream;

public class _u6e4u6e8u6e8u6e3 {
    public static int _ۣۢۡ = -0x255;

    /**
     * The result always has exactly length chars, and a length of zero gives an empty string. Each
     * char is (codeUnits[offset + i] ^ xorKey) cut to 16 bits.
     */
    public static String _ۣۢ۟ۢ(short[] codeUnits, int offset, int length, int xorKey) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ xorKey);
        }

        return new String(chars);
    }

    public static int _۟۠ۦ۠ۥ(Object value) {
        return value.hashCode();
    }

    public static int _ۣۣ۟۠۠() {
        return 0xFFFFFFD8 ^ _u6e7u6e2u6dfu6e6._ۡۨۢۨ;
    }

    public static String _ۣۣ۟ۡۢ(String encodedHexString) {
        String seed = "";
        String keyHex = "";

        // Build the hex digit alphabet (0 to e) and a random digit key
        for (int i = 0; i < 15; i++) {
            seed += Integer.toHexString(i);
            keyHex += (int) (10 * Math.random()) ^ i;
        }
        while (seed.length() > 0) {
        }

        // Parse the hex text into bytes
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encodedHexString.length() / 2);
        for (int i = 0; i < encodedHexString.length(); i += 2) {
            // Each pair of characters is one byte, high digit first, so "4a" writes 74. write()
            // keeps only the low 8 bits of its argument.
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        // XOR the bytes with the key
        byte[] bytes = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // The key index wraps with i % keyHex.length(), so inputs longer than the key reuse it
            // from the start.
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }

        return new String(bytes);
    }
}
