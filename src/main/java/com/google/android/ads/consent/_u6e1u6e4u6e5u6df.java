package com.google.android.ads.consent;

import com.google.android.gms.dynamite._u6dfu6e6u6e7u6e7u6e1;

import java.io.ByteArrayOutputStream;

public class _u6e1u6e4u6e5u6df {
    public static int ۦۥۡ۠ = -0x1E7;

    /**
     * Only the low 16 bits of key survive the char cast, so a negative key acts like its low half.
     * If offset plus length runs past the array, it throws.
     */
    public static String _ۢۤ۠۠(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int _۟ۤ۟ۨ۟(Object value) {
        return value.hashCode();
    }

    public static int _۟ۥۣۢۤ() {
        return 0xFFFFFD59 ^ _u6dfu6e6u6e7u6e7u6e1._۟۟۠ۡۡ;
    }

    public static String _ۡۨۦۢ(String encodedHexString) {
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
            // Two text characters make one byte, for example "4a" gives (4 << 4) | 10 = 74. Input
            // of odd length throws at charAt(i + 1).
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        // XOR the bytes with the key
        byte[] bytes = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // The key wraps every keyHex.length() bytes, and the compound XOR narrows the result
            // back to a byte.
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }

        return new String(bytes);
    }
}
