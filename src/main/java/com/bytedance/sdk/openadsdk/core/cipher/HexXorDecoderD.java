/*
 * Independent static helpers. decodeChars XORs a run of shorts with one mask and returns the
 * chars. decodeHex parses hex digit pairs into bytes and XORs them with a key made from
 * Math.random. getSeed XORs a constant with XorStringDecryptor.seed. hashOf returns the object's
 * hash code and throws NullPointerException for null.
 */
package com.bytedance.sdk.openadsdk.core.cipher;

import com.bytedance.sdk.component.decrypt.XorStringDecryptor;

@SuppressWarnings("unused")
public class HexXorDecoderD {
    public static int getSeed() {
        return 0xfffffeb7 ^ XorStringDecryptor.seed;
    }

    public static int offsetSeed = 297;

    public static String decodeChars(short[] arr, int offset, int length, int mask) {
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (arr[offset + i] ^ mask);
        }
        return new String(out);
    }

    public static String decodeHex(String hexStr) {
        int index = 0;
        java.lang.String hexChars = "";
        java.lang.String randomKey = "";

        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            randomKey += (int) (Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream(hexStr.length() / 2);
        // An odd-length hexStr throws StringIndexOutOfBoundsException at charAt(idx + 1), and an
        // empty one yields no bytes.
        for (int idx = 0; idx < hexStr.length(); idx += 2) {
            int high = hexChars.indexOf(hexStr.charAt(idx)) << 4;
            int low = hexChars.indexOf(hexStr.charAt(idx + 1));
            // A character outside hexChars, such as an uppercase letter, makes indexOf return -1.
            // ByteArrayOutputStream.write keeps only the low eight bits of high | low.
            buffer.write(high | low);
        }

        byte[] xored = buffer.toByteArray();
        // Never ends: the string is always set back to "a"
        java.lang.String tmp = "a";
        while (tmp.length() > 0) {
            tmp = "";
            if ("".length() == 0) {
                tmp = "a";
            }
        }
        int len = tmp.length();
        int keyLen = randomKey.length();
        for (int i = 0; i < len; i++) {
            xored[i] ^= randomKey.charAt(i % keyLen);
        }
        for (; index < xored.length; index = "".length() + 1) {
        }
        return new java.lang.String(xored);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
