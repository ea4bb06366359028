/*
 * Decodes hex pairs into bytes, XORs every byte with a key of decimal digits built by Math.random
 * on each call, and returns the result as a String. decodeChars XORs a range of shorts with a
 * fixed key instead.
 */
package com.bytedance.sdk.component.cipher;

import com.bytedance.applog.encryptor.EncryptorConstants;

import java.io.ByteArrayOutputStream;

public class CipherStringDecoder {
    public static int seed = 0x1ba;

    public static int hashOf(Object o) {
        // A null argument throws NullPointerException.
        return o.hashCode();
    }

    public static String decodeChars(short[] data, int offs, int len, int key) {
        char ac[] = new char[len];
        for (int i = 0; i < len; i++) {
            // The low 16 bits of each XOR become the char: 0x61 ^ 0x01 is 0x60.
            ac[i] = (char) (data[offs + i] ^ key);
        }

        return new String(ac);
    }

    public static int constantValue() {
        // The result follows the value of EncryptorConstants.MASK.
        return 384 ^ EncryptorConstants.MASK;
    }

    public static String decode(String decoder) {
        String s = "";
        String s1 = "";

        // hex alphabet of the digits 0-e and a random key
        for (int i = 0; i < 15; i++) {
            s = (new StringBuffer()).append(s).append(Integer.toHexString(i)).toString();
            // Each piece is a random 0..9 XORed with i, written in decimal, so the key differs per
            // call.
            s1 = (new StringBuffer()).append(s1).append((((int) (Math.random() * 10D)) ^ i)).toString();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(decoder.length() / 2);
        for (int i = 0; i < decoder.length(); i += 2) {
            // "0a" gives 0 << 4 | 10 = 10. Only lowercase 0-e appear in the alphabet.
            bos.write((s.indexOf(decoder.charAt(i)) << 4) | s.indexOf(decoder.charAt(i + 1)));
        }

        byte[] data = bos.toByteArray();
        int len = data.length;
        int klen = s1.length();
        for (int i = 0; i < len; i++) {
            // The key index wraps with i % klen, and the compound XOR narrows back to byte.
            data[i] ^= s1.charAt(i % klen);
        }

        // never terminates once data has more than one byte
        for (int j = 0; j < data.length; j = "".length() + 1) {
        }

        // Uses the platform default charset.
        return new String(data);
    }
}
