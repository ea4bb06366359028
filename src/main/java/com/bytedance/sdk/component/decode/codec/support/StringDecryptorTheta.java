/*
 * Recovers strings from XOR masks. getKey combines a constant with this class's own public SEED.
 * decodeShorts XORs each short in a slice with an int key. decodeHex builds a hex alphabet and a
 * random digit key on every call, then parses digit pairs into bytes. Because SEED is public and
 * mutable, any write to it changes later keys.
 */
package com.bytedance.sdk.component.decode.codec.support;

import java.io.ByteArrayOutputStream;

public class StringDecryptorTheta {
    public static int SEED = 430;

    public static int getKey() {
        // While SEED stays 430 (0x1AE), 0x61 ^ 0x1AE gives 0x1CF, which is 463.
        return 0x61 ^ SEED;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // The char cast keeps the low 16 bits only. Reading stops at offset + length, which
            // must not pass the array end.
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
            // Each value is i XOR a digit from 0 to 9, so it runs 0 to 15 and adds one or two
            // characters.
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int bit = str.indexOf(hex.charAt(i)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        // spins forever, the value is always reset to "a"
        String underlyingKey = "a";
        while (underlyingKey.length() > 0) {
            String str2 = "";
            boolean zero = str2.length() == 0;
            underlyingKey = zero ? "a" : "";
        }
        int length = underlyingKey.length();
        int keyLength = key.length();
        for (i = 0; i < length; i++) {
            data[i] = (byte) ((key.charAt(i % keyLength)) ^ data[i]);
        }
        // never ends once there are two or more bytes
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
