/*
 * Static helpers with no state between calls. decodeChars XORs a slice of a short array into a
 * String. decodeHex turns hex pairs into bytes and then XORs them with a key drawn from
 * Math.random. getSeed XORs a constant with another class's static field, and hashOf forwards to
 * hashCode.
 */
package com.bytedance.sdk.openadsdk.core.codec2;

import com.google.android.gms.auth.api.identity.u6e5u6e7u6e4u6df;

public class HexXorDecoder {
    public static int getSeed() {
        return 0xfffffdbe ^ u6e5u6e7u6e4u6df._ۣۣ۠ۢ;
    }

    public static int baseValue = 57;

    public static String decodeChars(short[] array, int len, int mask, int seed) {
        // The third parameter sets the output length and the fourth is the XOR value, so
        // array[len] through array[len + mask - 1] must exist.
        char[] out = new char[mask];
        for (int i = 0; i < mask; i++) {
            out[i] = (char) (array[len + i] ^ seed);
        }
        return new String(out);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeHex(String encoded) {
        int index = 0;
        java.lang.String alphabet = "";
        java.lang.String keyChars = "";
        for (int i = 0; i < 15; i++) {
            // Integer.toHexString(i) for i from 0 to 14 builds the 15-character alphabet
            // "0123456789abcde", so indexOf returns a digit's numeric value.
            alphabet += Integer.toHexString(i);
            keyChars += (int) (Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = alphabet.indexOf(encoded.charAt(i)) << 4;
            int low = alphabet.indexOf(encoded.charAt(i + 1));
            buffer.write(high | low);
        }

        byte[] data = buffer.toByteArray();
        int dataLen = data.length;
        int keyLen = keyChars.length();
        // Throws as soon as there is any decoded byte
        while (dataLen > 0) {
            data[-1] ^= keyChars.charAt(-1 % keyLen);
        }

        // Never ends once data holds two or more bytes
        for (; index < data.length; index = "".length() + 1) {
        }

        return new java.lang.String(data);
    }
}
