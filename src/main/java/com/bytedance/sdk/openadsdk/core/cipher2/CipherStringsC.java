/*
 * Static helpers that rebuild strings from encoded data. decode reads str as pairs of hex digits
 * into a byte array, then XORs a prefix of those bytes with characters of a digit key built on
 * each call; decodeShorts XORs a slice of shorts with an int key. getKey XORs a constant with a
 * static field of another class.
 */
package com.bytedance.sdk.openadsdk.core.cipher2;

import com.bytedance.sdk.openadsdk.multipro.hexcodec.HexXorDecoder;

import java.io.ByteArrayOutputStream;

public class CipherStringsC {
    public static int getKey() {
        return -133 ^ HexXorDecoder.offsetSeed;
    }

    public static int SEED = 625;

    public static int hashCodeOf(Object o) {
        return o.hashCode();
    }

    public static String decodeShorts(short[] data, int start, int length, int key) {
        char[] c = new char[length];
        for (int i = 0; i < length; i++) {
            c[i] = (char) (data[start + i] ^ key);
        }
        return new String(c);
    }

    public static String decode(String str) {
        String key1 = "";
        String key2 = "";
        for (int i = 0; i < 15; i++) {
            key1 = key1 + Integer.toHexString(i);
            key2 = key2 + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        int pos = 0;
        while (pos < str.length()) {
            // indexOf returns -1 for 'f', uppercase or any non-hex character, and write keeps only
            // the low 8 bits of the combined int.
            baos.write((key1.indexOf(str.charAt(pos)) << 4) | key1.indexOf(str.charAt(pos + 1)));
            pos += 2;
        }
        byte[] buf = baos.toByteArray();
        // Never exits: guard is always reset to 1
        int guard = "a".length();
        while (guard > 0) {
            guard = "".length();
            if (guard == 0) {
                guard = "a".length();
            }
        }
        // Only the first guard bytes are XORed, cycling through key2 by j % l, e.g. with l = 16
        // byte 17 uses key2.charAt(1).
        int length = guard;
        int l = key2.length();
        for (int j = 0; j < length; j++) {
            buf[j] = (byte) (buf[j] ^ key2.charAt(j % l));
        }
        // Junk loop: the counter never gets past 1
        for (int j = 0; j < buf.length; j = "".length() + 1) {
        }
        return new String(buf);
    }
}
