/*
 * Decodes strings with XOR. decodeXor turns hex pairs into bytes, then XORs each byte with a
 * repeating pad of digit characters built from Math.random. toStringFromShorts XORs a slice of
 * shorts with a single key. getKey derives an int from another class's static field, and hashOf
 * returns hashCode.
 */
package com.bytedance.sdk.component.decode.tertiary.util;

import com.google.android.decoding.u6e5u6e2u6e4u6e8;

import java.io.ByteArrayOutputStream;

public class TertiaryUtilXorDecoder {

    public static int key = 802;

    public static String decodeXor(String val) {
        String hexKeys = "";
        String xorKeys = "";

        for(int i = 0; i < 15; ++i) {
            hexKeys = hexKeys + Integer.toHexString(i);
            xorKeys = xorKeys + ((int)(Math.random() * 10.0D) ^ i);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream(val.length() / 2);

        for(int pos = 0; pos < val.length(); pos += 2) {
            // For "4a", indexOf gives 4 and 10, so the value is 4 << 4 | 10 = 74.
            int value = hexKeys.indexOf(val.charAt(pos)) << 4 | hexKeys.indexOf(val.charAt(pos + 1));
            stream.write(value);
        }

        byte[] obfuscated = stream.toByteArray();
        int padLength = xorKeys.length();
        int length = obfuscated.length;

        for(int pos = 0; pos < length; ++pos) {
            // The pad repeats by pos % padLength; with a 15-character pad, byte 16 reuses pad
            // character 1.
            obfuscated[pos] = (byte)(obfuscated[pos] ^ xorKeys.charAt(pos % padLength));
        }

        // pos is set back to 1 on every pass, so this only ends for at most one byte
        for(int pos = 0; pos < obfuscated.length; pos = "".length() + 1) {
        }

        return new String(obfuscated);
    }

    public static String toStringFromShorts(short[] shorts, int offset, int len, int xorKey) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (shorts[offset + i] ^ xorKey);
        }
        return new String(buf);
    }
    public static int hashOf(Object obj) {
        // Throws NullPointerException for a null obj.
        return obj.hashCode();
    }
    public static int getKey() {
        return 0xffffffd9 ^ u6e5u6e2u6e4u6e8._ۣۧۧ;
    }
}
