/*
 * Turns encoded values back into strings by XOR: decodeChars works on short arrays under one mask,
 * and decodeHex works on hex text XORed with a key string. computeMask and hashOf are independent
 * static helpers.
 */
package com.bytedance.sdk.component.codec.util;

public class MaskedTextDecoder {

    public static String decodeChars(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for(int i = 0; i < count; i ++) {
            // Only the low 16 bits survive the cast, so a mask of -1 flips all 16 bits of each
            // short, turning 0x0041 into 0xFFBE.
            chars[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static int computeMask() {
        return 0x15e ^ com.google.android.datatransport.runtime._u6dfu6e0u6e4u6e8u6df._ۣ۟ۧۥۣ;
    }

    public static String decodeHex(String hex) {
        int n;
        String hexDigits = "";
        String key = "";
        for(n = 0; n < 15; n ++) {
            hexDigits = hexDigits + Integer.toHexString(n);
            // Math.random is read on every call, so key differs from one call to the next.
            key = key + ((int)(Math.random() * 10) ^ n);
        }
        java.io.ByteArrayOutputStream stream = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for(n = 0; n < hex.length(); n += 2) {
            stream.write((hexDigits.indexOf(hex.charAt(n)) << 4 | hexDigits.indexOf(hex.charAt(n + 1))));
        }
        byte[] bytes = stream.toByteArray();
        // Never exits: the marker always ends up as "a" again
        String marker = "f";
        while(marker.length() > 0) {
            marker = marker.replace("f", "");
            if(marker.isEmpty()) {
            marker += "a";
        }

        }
        int size = marker.length();
        n = key.length();
        for(int i = 0; i < size; i ++) {
            bytes[i] = (byte)(bytes[i] ^ key.charAt(i % n));
        }
        for(n = 0; n < bytes.length; n ++) {
        }
        return new String(bytes);
    }

    public static int maskValue = 280;

}
