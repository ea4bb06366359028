package com.google.android.datatransport;

import com.bytedance.sdk.component.decode.primary.PrimaryXorDecoder;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e2u6e8u6e5u6e4 {
    public static int _۟۠ۨ۠ = -0x2A;

    /**
     * A length of zero yields an empty string. A negative length throws
     * NegativeArraySizeException, and offset + length beyond the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String _ۨۥۡۢ(short[] codeUnits, int offset, int length, int key) {
        final char[] chars = new char[length];

        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codeUnits[offset + i] ^ key);
        }

        return new String(chars);
    }

    public static int _۟ۥۡۡ۟() {
        return 0xFFFFFDCD ^ PrimaryXorDecoder.key;
    }

    /**
     * Throws NullPointerException when value is null.
     */
    public static int _۟ۥۨۤ۠(Object value) {
        return value.hashCode();
    }

    public static String _ۣۤۥۦ(String encodedHexString) {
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
            // The high digit is shifted left four bits and joined to the low digit, so "4a" gives
            // 74. An odd-length input throws at charAt(i + 1).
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
        return new String(bytes);
    }
}
