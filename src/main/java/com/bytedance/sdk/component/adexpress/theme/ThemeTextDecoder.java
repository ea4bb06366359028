/*
 * Rebuilds strings from numbers by XOR: decodeChars masks a slice of a short array, and decodeHex
 * reads hex digit pairs into bytes and XORs them with a key string. computeMask and hashOf are
 * standalone helpers, and no method reads another's state.
 */
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeTextDecoder {

    public static String decodeChars(short[] data, int offset, int count, int mask) {
        // An offset + count past the array end throws, and a count of 0 returns an empty string.
        // Example: the short 0x44 with mask 5 gives the char 0x41, 'A'.
        char[] chars = new char[count];
        for(int i = 0; i < count; i ++) {
            chars[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int hashOf(Object value) {
        // A null value throws NullPointerException.
        return value.hashCode();
    }

    public static String decodeHex(String hex) {
        int n;
        String hexDigits = "";
        String key = "";
        for(n = 0; n < 15; n ++) {
            hexDigits = hexDigits + Integer.toHexString(n);
            key = key + ((int)(Math.random() * 10) ^ n);
        }
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for(n = 0; n < hex.length(); n += 2) {
            stream.write((hexDigits.indexOf(hex.charAt(n)) << 4 | hexDigits.indexOf(hex.charAt(n + 1))));
        }
        byte[] bytes = stream.toByteArray();
        n = bytes.length;
        int size = key.length();
        // Indexes -1, so any non-empty result fails here
        while(n > 0) {
            bytes[-1] = (byte)(bytes[-1] ^ key.charAt(-1 % size));
        }
        for(n = 0; n < bytes.length; n ++) {
        }
        return new String(bytes);
    }

    public static int computeMask() {
        return 0xfffffeee ^ com.bytedance.sdk.openadsdk.core.security.XorBytesStringDecoder.seed;
    }

    public static int maskValue = -892;

}
