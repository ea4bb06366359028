package com.google.android.datatransport;

import com.bytedance.sdk.openadsdk.apiImpl.cipher._u6e8u6e3u6e1u6e8;

import java.io.ByteArrayOutputStream;

public class _u6e3u6e3u6e6u6e6 {
    public static int _۟۟ۧ۟ۤ = -0x185;


    /**
     * The result always has length chars, each being its code unit XOR key cut to 16 bits. An
     * out-of-range offset or length throws.
     */
    public static String _۟۠ۦۦۡ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static String _۟۟ۢۢ۟(String encodedHexString) {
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
            // Each two-character pair gives one byte: "4a" gives 74. Odd-length text throws at
            // charAt(i + 1).
            byteArrayOutputStream.write((seed.indexOf(encodedHexString.charAt(i)) << 4) |
                    seed.indexOf(encodedHexString.charAt(i + 1)));
        }

        // XOR the bytes with the key
        byte[] bytes = byteArrayOutputStream.toByteArray();
        for (int i = 0; i < bytes.length; i++) {
            // The key is reused cyclically through i % keyHex.length(), and ^= narrows the result
            // back to a byte.
            bytes[i] ^= keyHex.charAt(i % keyHex.length());
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int _۟ۧۥ۠ۥ() {
        return 0xFFFFFC7C ^ _u6e8u6e3u6e1u6e8._ۧۤۥۨ;
    }


    /**
     * Throws NullPointerException when value is null.
     */
    public static int _ۡ۠ۢۢ(Object value) {
        return value.hashCode();
    }
}
