/*
 * Offers the same decoding paths as PrimaryXorDecoder. decodeXor reads hex pairs and builds a
 * random digit pad, and toStringFromShorts XORs shorts with a key. getKey mixes a literal with
 * ConstantsHolderE.xorKey, read afresh on every call, and hashOf forwards to hashCode.
 */
package com.bytedance.sdk.component.decode.primary;

import com.bytedance.adsdk.ugeno.component.frame.ConstantsHolderE;

import java.io.ByteArrayOutputStream;

public class PrimaryXorDecoderAlt {

    public static int key = 44;

    /**
     * Needs offset >= 0 and offset + len <= shorts.length; len 0 yields an empty string and a
     * negative len throws NegativeArraySizeException.
     */
    public static String toStringFromShorts(short[] shorts, int offset, int len, int xorKey) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            buf[i] = (char) (shorts[offset + i] ^ xorKey);
        }
        return new String(buf);
    }
    public static String decodeXor(String val) {
        String hexKeys = "";
        String xorKeys = "";

        for (int i = 0; i < 15; ++i) {
            hexKeys = hexKeys + Integer.toHexString(i);
            // Each pad entry is a random digit 0–9 XORed with i and appended in decimal, so every
            // step adds one or two characters and the pad holds 15 to 30 in all.
            xorKeys = xorKeys + ((int) (Math.random() * 10.0D) ^ i);
        }

        ByteArrayOutputStream bs = new ByteArrayOutputStream(val.length() / 2);

        int pos;
        for (pos = 0; pos < val.length(); pos += 2) {
            bs.write(hexKeys.indexOf(val.charAt(pos)) << 4 | hexKeys.indexOf(val.charAt(pos + 1)));
        }

        byte[] obfuscated = bs.toByteArray();

        // marker is always "a" again, so this loop never ends
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        for (pos = 0; pos < marker.length(); pos++) {
            obfuscated[pos] = (byte) (obfuscated[pos] ^ xorKeys.charAt(pos % xorKeys.length()));
        }

        for (pos = 0; pos < obfuscated.length; pos = "".length() + 1) {
        }
        return new String(obfuscated);
    }


    public static int getKey() {
        return 0b111001111 ^ ConstantsHolderE.xorKey;
    }
    public static int hashOf(Object obj) { return obj.hashCode(); }
}
