/*
 * Decodes XOR-masked strings. getKey XORs a constant with a static field that StringDecryptorBeta
 * also reads. decodeShorts XORs a slice of shorts with an int key. decodeHex builds a hex alphabet
 * and a random digit key on each call, then parses hex pairs into bytes. SALT is unused here.
 */
package com.bytedance.sdk.component.decode.text;

import com.bytedance.sdk.openadsdk.core.video.d._u6dfu6e7u6e2u6e4;

import java.io.ByteArrayOutputStream;

public class StringDecryptorAlpha {
    public static int SALT = 33;

    public static int getKey() {
        // 0xffffff3e is ~0xc1. Since Beta uses 0xfffffcf2 on the same field, the two keys always
        // XOR to 0x3cc, whatever the field holds.
        return 0xffffff3e ^ _u6dfu6e7u6e2u6e4.ۥۦ۠۟;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // Shorts {0x68, 0x69} with key 0 would give "hi". Only the low 16 bits are kept.
            decoded[i] = (char) (encryptedShorts[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeHex(String hex) {
        String str = "";
        String key = "";
        int i = 0;
        // hex digit alphabet and a key of random digits
        while (i < 15) {
            str = str + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int bit = str.indexOf(hex.charAt(i)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] bytes = bos.toByteArray();
        int length = bytes.length;
        int keyLength = key.length();
        // fails on the first pass for any non-empty input
        while (length > 0) {
            bytes[-1] ^= key.charAt(-1 % keyLength);
        }
        // never ends once there are two or more bytes
        for (i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
