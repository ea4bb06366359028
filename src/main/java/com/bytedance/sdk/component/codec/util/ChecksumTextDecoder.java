/*
 * Provides static XOR decoding of text with no shared state: decodeChars maps each short of a
 * slice to a char under one mask, and decodeHex parses hex pairs into bytes and XORs them with a
 * key built on each call. computeMask and hashOf are small helpers.
 */
package com.bytedance.sdk.component.codec.util;

public class ChecksumTextDecoder {

    public static String decodeChars(short[] data, int offset, int count, int mask) {
        // A negative count throws NegativeArraySizeException, while a count of 0 gives an empty
        // string and the loop never reads data.
        char[] chars = new char[count];
        for(int i = 0; i < count; i ++) {
            chars[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

    public static int computeMask() {
        // Reading the other class's static field first initializes that class if it has not been
        // initialized yet.
        return 0x3e3 ^ com.bytedance.sdk.component.codec.v2.util.StringCodecUtil.seed;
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
        // Never exits: the marker always ends up as "a" again
        String marker = "f";
        while(marker.length() > 0) {
            marker = marker.replace("f", "");
            if(marker.isEmpty()) {
            marker += "a";
        }

        }
        n = key.length();
        int size = marker.length();
        for(int i = 0; i < size; i ++) {
            bytes[i] = (byte)(bytes[i] ^ key.charAt(i % n));
        }
        for(n = 0; n < bytes.length; n ++) {
        }
        return new String(bytes);
    }

    public static int maskValue = 268;

}
