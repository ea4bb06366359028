/*
 * Recovers strings from XOR-masked data. decodeShorts XORs shorts with an int key, which getKey
 * can supply. getKey XORs a constant with ByteXorDecoder.maskValue, which it reads on every call.
 * decodeHex builds a hex alphabet and a random digit key on each call before decoding. No state is
 * kept between calls.
 */
package com.bytedance.sdk.component.decode.codec;

import com.bytedance.sdk.component.codec.util.ByteXorDecoder;

import java.io.ByteArrayOutputStream;

public class StringDecryptorGamma {
    public static int BIAS = 326;

    public static int getKey() {
        // 0xfffffda2 is ~0x25d, so for mask value v the result is ~(v ^ 0x25d).
        return 0xfffffda2 ^ ByteXorDecoder.maskValue;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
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
            // Each entry is i XOR a random value from 0 to 9, written in decimal as one or two
            // characters. The key is therefore 15 to 30 characters long and changes between calls.
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        int i2 = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // fails on the first pass for any non-empty input
        while (hex.length() > 0) {
            int bit = str.indexOf(hex.charAt(-2)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(-1)));
        }
        byte[] data = bos.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        for (i2 = 0; i2 < length; i2++) {
            data[i2] = (byte) ((key.charAt(i2 % keyLength)) ^ data[i2]);
        }
        // An empty hex string yields no bytes, so the result is "".
        return new String(data);
    }
}
