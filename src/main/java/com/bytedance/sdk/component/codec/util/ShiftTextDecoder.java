/*
 * Offers static XOR decoders: decodeChars masks each short in a slice into a char, and decodeHex
 * reads hex pairs into bytes, XORs each byte with a repeating key and returns the text.
 * computeMask XORs a constant with another class's static field.
 */
package com.bytedance.sdk.component.codec.util;

public class ShiftTextDecoder {

    public static String decodeChars(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for(int i = 0; i < count; i ++) {
            chars[i] = (char)(data[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static int computeMask() {
        return 0x36c ^ com.bytedance.adsdk.lottie.c.c._u6dfu6e3u6e2u6e5u6e2._۟۠ۧۥۡ;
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
        // size is the key length, 15 to 30 characters, so i % size cycles through the key.
        int size = key.length();
        for(int i = 0; i < n; i ++) {
            bytes[i] = (byte)(bytes[i] ^ key.charAt(i % size));
        }
        // The counter is reset to 1 each pass, so this never ends for two or more bytes
        for(n = 0; n < bytes.length; n = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int maskValue = 109;

    public static int hashOf(Object value) {
        // A null value throws NullPointerException; otherwise the result is the object's own
        // hashCode.
        return value.hashCode();
    }

}
