package com.google.android.datatransport;

import com.facebook.internal.instrument.threadcheck.ThreadCheckHexCipher;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e7u6e0u6e8u6e4 {
    public static int ۦۤۨۡ = -0x31B;

    /**
     * The char cast keeps only the low 16 bits of each code unit XOR key. Reading past codeUnits
     * throws ArrayIndexOutOfBoundsException.
     */
    public static String _ۣ۟ۧ۟ۢ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static String _ۣ۟ۢ۟ۤ(String encodedHexString) {
        String seed = "";
        String keyHex = "";

        // Build the hex digit alphabet (0 to e) and a random digit key
        for (int i = 0; i < 15; i++) {
            seed += Integer.toHexString(i);
            keyHex += (int) (10 * Math.random()) ^ i;
        }

        // Parse the hex text into bytes
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encodedHexString.length() / 2);
        for (int i = 0; i < encodedHexString.length(); i += 2) {
            // The pair "4a" yields (4 << 4) | 10 = 74. With an odd length, charAt(i + 1) throws on
            // the last pair.
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        byte[] bytes = byteArrayOutputStream.toByteArray();
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        for (int i = 0; i < marker.length(); i++) {
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    /**
     * value must be non-null, or this throws NullPointerException.
     */
    public static int _۟ۤۨۧۢ(Object value) {
        return value.hashCode();
    }

    public static int _ۨۨۦۣ() {
        return 0xFFFFFED9 ^ ThreadCheckHexCipher.seed;
    }
}
