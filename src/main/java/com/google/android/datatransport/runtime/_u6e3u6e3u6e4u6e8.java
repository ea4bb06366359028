package com.google.android.datatransport.runtime;

import com.google.android.gms.common.util._u6dfu6e2u6e8u6df;

import java.io.ByteArrayOutputStream;

public class _u6e3u6e3u6e4u6e8 {
    public static int _ۤۢۡ = -0x30C;

    /**
     * Only the low 16 bits of key affect the output after the char cast. The range offset to
     * offset + length must lie inside codeUnits.
     */
    public static String _۟ۥۦۣۨ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    /**
     * A null value throws NullPointerException.
     */
    public static int _ۣ۟ۢ۟۟(Object value) {
        return value.hashCode();
    }

    public static int ۦۦ۠ۨ() {
        return 0xFFFFFFCF ^ _u6dfu6e2u6e8u6df._ۢۢۨ۠;
    }

    public static String _ۨۨ۟۟(String encodedHexString) {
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
            // Each pair of characters becomes one byte, for example "4a" gives (4 << 4) | 10 = 74.
            // An odd-length input throws at charAt(i + 1).
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        // XOR the bytes with the key
        byte[] bytes = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // The key is reused from its start every keyHex.length() bytes.
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }

        return new String(bytes);
    }
}
