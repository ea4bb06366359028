package com.google.android.datatransport;

import com.bytedance.sdk.openadsdk.common._u6dfu6e5u6dfu6e3u6e3;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e5u6e4u6dfu6e2 {
    public static int _ۨۥۡۧ = 317;

    /**
     * Each input code unit maps to one output char, so for example 0x41 ^ 0x20 gives 0x61. Any key
     * bits above 16 are dropped by the cast.
     */
    public static String ۥۤ۟ۢ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int _۟ۡ۟ۥۡ() {
        return 0x27F ^ _u6dfu6e5u6dfu6e3u6e3._ۣۣۣ۟ۧ;
    }

    /**
     * A null argument throws NullPointerException before any hash is taken.
     */
    public static int _۟ۤ۠ۢۡ(Object value) {
        return value.hashCode();
    }

    /**
     * Decodes a hex string XORed with a key.
     */
    public static String _۟ۦ۠ۦۥ(String encodedHexString) {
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
            // Two characters per byte, high nibble first, so "4a" becomes (4 << 4) | 10 = 74. The
            // loop expects an even-length input.
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        // XOR the bytes with the key
        byte[] bytes = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // The compound ^= narrows back to a byte. Key characters repeat every keyHex.length()
            // positions.
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
