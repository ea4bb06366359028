package com.google.android.datatransport.runtime;

import com.google.android.gms.cloudmessaging._u6e0u6e5u6e1;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e0u6e4u6e8u6df {
    public static int _ۣ۟ۧۥۣ = 0x277;

    public static String _۟ۢۨۢۦ(String encodedHexString) {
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
            // Pairs of characters form bytes, high digit first: "4a" writes 74. Odd-length input
            // throws at charAt(i + 1).
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        byte[] bytes = byteArrayOutputStream.toByteArray();
        int length = bytes.length;
        int keyLength = keyHex.length();
        while (length > 0) {
            bytes[-1] ^= keyHex.charAt(-1 % keyLength);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        // The bytes are turned into text with the platform default charset.
        return new String(bytes);
    }

    /**
     * Code units are XORed one at a time, and the char cast drops any key bits above 16. Zero
     * length returns an empty string.
     */
    public static String _ۣۣۧۦ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int _ۣ۠۠ۧ() {
        return 0xFFFFFC52 ^ _u6e0u6e5u6e1._۟ۥۡۥۨ;
    }

    /**
     * A null value throws NullPointerException.
     */
    public static int _ۢۥۣ۟(Object value) {
        return value.hashCode();
    }
}
