package com.google.android.datatransport.runtime;

import com.google.android.gms.common.server.converter._u6e1u6e3u6e5u6e1;

import java.io.ByteArrayOutputStream;

public class _u6e0u6e3u6e8u6e4 {
    public static int _ۡۢۢۢ = -0x2B9;

    /**
     * Each char is codeUnits[offset + i] ^ key cut to 16 bits, so 0x41 with key 0x20 gives 0x61.
     */
    public static String ۦۣ۟ۨ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    /**
     * Throws NullPointerException on a null value.
     */
    public static int _۟۟ۧۢۦ(Object value) {
        return value.hashCode();
    }

    public static String _ۣۧۢۢ(String encodedHexString) {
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
            // The high digit is shifted four bits and joined to the low one, so "4a" gives 74.
            // Odd-length input throws at charAt(i + 1).
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        // XOR the bytes with the key
        byte[] bytes = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // Key characters repeat through i % keyHex.length(). The compound XOR narrows back to
            // a byte.
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }

        return new String(bytes);
    }

    public static int ۦۣۨۢ() {
        return 0xFFFFFD70 ^ _u6e1u6e3u6e5u6e1._ۢۨۥۡ;
    }
}
