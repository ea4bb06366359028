/*
 * Holds the same XOR helpers as TertiaryUtilXorDecoder. decodeXor parses hex text and applies a
 * random digit pad. toStringFromShorts XORs each short of a slice with a key. getKey XORs a
 * literal with a shared static field, and hashOf returns the argument's hashCode.
 */
package com.bytedance.sdk.component.decode.tertiary.util;

import com.google.android.decoding.u6e5u6e2u6e4u6e8;

import java.io.ByteArrayOutputStream;

public class TertiaryUtilXorDecoderAlt {


    public static int key = -348;

    public static int getKey() {
        // Reads the same static field as TertiaryUtilXorDecoder.getKey with a different literal,
        // so the two results always differ by the XOR of the two literals, whatever the field
        // holds.
        return 0b1100011001 ^  u6e5u6e2u6e4u6e8._ۣۧۧ;
    }

    public static String decodeXor(String val) {
        String hexKeys = "";
        String xorKeys = "";

        for(int i = 0; i < 15; ++i) {
            hexKeys = hexKeys + Integer.toHexString(i);
            xorKeys = xorKeys + ((int)(Math.random() * 10.0D) ^ i);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(val.length() / 2);

        // reads before the start of val, so any non-empty input throws here
        while(val.length() > 0) {
            int index = hexKeys.indexOf(val.charAt(-2));
            int shiLeft = index << 4;
            int index2 = hexKeys.indexOf(val.charAt(-1));
            int value = shiLeft | index2;
            stream.write(value);
        }

        byte[] obfuscated = stream.toByteArray();
        int padLength = xorKeys.length();
        int length = obfuscated.length;

        for(int pos = 0; pos < length; ++pos) {
            obfuscated[pos] = (byte)(obfuscated[pos] ^ xorKeys.charAt(pos % padLength));
        }

        return new String(obfuscated);
    }

    public static String toStringFromShorts(short[] shorts, int offset, int len, int xorKey) {
        // Each char is the short XOR xorKey, cut to 16 bits; len 0 returns an empty string.
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (shorts[offset + i] ^ xorKey);
        }
        return new String(buf);
    }
    public static int hashOf(Object obj) {
        // A null obj throws NullPointerException here.
        return obj.hashCode();
    }
}
