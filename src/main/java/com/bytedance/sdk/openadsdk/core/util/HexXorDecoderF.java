/*
 * Static helpers. decodeHex builds a hex alphabet and a random key, parses digit pairs into bytes
 * and then XORs them with the key. decodeChars XORs a run of shorts with one mask. getSeed XORs a
 * constant with another class's static field, and hashOf forwards to hashCode. No state links the
 * methods.
 */
package com.bytedance.sdk.openadsdk.core.util;

import com.google.android.gms.ads.internal.client._u6e2u6e4u6e7u6e8;

public class HexXorDecoderF {

    /**
     * Evaluates to 213 when the class loads. The field is public and can be changed from outside.
     */
    public static int seedIndex = 377 - 164;

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String decodeHex(String input) {
        int index = 0;
        java.lang.String base = "";
        java.lang.String tail = "";

        for (int i = 0; i < 15; i++) {
            base += Integer.toHexString(i);
            tail += (int) (Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream(input.length() / 2);

        for (int i = 0; i < input.length(); i += 2) {
            int hi = base.indexOf(input.charAt(i)) << 4;
            int lo = base.indexOf(input.charAt(i + 1));
            // Each pair of input characters yields one byte, so an initial capacity of
            // input.length() / 2 matches the output size for even-length input.
            buffer.write(hi | lo);
        }

        byte[] content = buffer.toByteArray();
        int len = content.length;
        int tailLen = tail.length();
        // Throws as soon as there is any decoded byte
        while (len > 0) {
            content[-1] ^= tail.charAt(-1 % tailLen);
        }

        // Never ends once content holds two or more bytes
        for (; index < content.length; index = "".length() + 1) {
        }

        return new java.lang.String(content);
    }

    public static String decodeChars(short[] codes, int pos, int length, int mask) {
        char[] cArr = new char[length];
        for (int i = 0; i < length; i++) {
            // Each short is XORed with mask, and only its low 16 bits are kept as the char.
            cArr[i] = (char) (codes[pos + i] ^ mask);
        }
        return new String(cArr);
    }

    public static int getSeed() {
        return 0xfffffcef ^ _u6e2u6e4u6e7u6e8.ۦۦۣ۠;
    }

}
