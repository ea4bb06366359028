/*
 * Static string-decoding helpers. decodeShorts XORs each short in a slice with the key. decodeHex
 * reads hex pairs into bytes, then XORs them with a key string built from Math.random, so the key
 * differs on every call. maskC XORs a seed from another class with a fixed number. hashOf returns
 * hashCode. The methods keep no shared state, and seedC is not read here.
 */
package com.bytedance.sdk.openadsdk.component.cipher;

import com.bytedance.sdk.component.decode.codec.support.StringDecryptorTheta;

import java.io.ByteArrayOutputStream;

public class StringCipherC {
    public static int seedC = 98;

    /**
     * Sign extension of negative shorts does not matter, because the char cast keeps only the low
     * 16 bits.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String table = "";
        String keyStr = "";
        // Each pass adds one table digit and one key number, so the table ends with 15 characters.
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }
        // The table is never empty, so this loop never ends.
        while (table.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // The input length must be even. Index i holds the high nibble and i + 1 holds the low
        // nibble.
        for (int i = 0; i < input.length(); i += 2) {
            int curByte = table.indexOf(input.charAt(i)) << 4;
            curByte |= table.indexOf(input.charAt(i + 1));
            out.write(curByte);
        }
        
        byte[] bytes = out.toByteArray();
        int keyLen = keyStr.length();
        // XOR with the key character's code, repeating the key every keyLen bytes.
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    public static int maskC() {
        // Recomputed per call, so it depends on StringDecryptorTheta.SEED at that moment.
        return StringDecryptorTheta.SEED ^ -874;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
