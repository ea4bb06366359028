/*
 * Recovers XOR-masked text. getKey XORs a constant with a static field, also read by
 * StringDecryptorAlpha, on every call. decodeShorts applies an int key to a slice of shorts.
 * decodeHex makes a hex alphabet and a random digit key per call, converts hex pairs to bytes,
 * then XORs each byte with the key cyclically. OFFSET is not read here.
 */
package com.bytedance.sdk.component.decode.text;

import com.bytedance.sdk.openadsdk.core.video.d._u6dfu6e7u6e2u6e4;

import java.io.ByteArrayOutputStream;

public class StringDecryptorBeta {
    public static int OFFSET = 394;

    public static int getKey() {
        // 0xfffffcf2 is ~0x30d, so for field value v the result equals ~(v ^ 0x30d).
        return 0xfffffcf2 ^ _u6dfu6e7u6e2u6e4.ۥۦ۠۟;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (encryptedShorts[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int hashOf(Object key) {
        // Throws NullPointerException for a null key.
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
        // spins forever, the alphabet is never empty
        int i2 = str.length() > 0 ? 1 : 0;
        while (i2 != 0) {
            if (str.length() > 0) {
                i2 = 1;
            } else {
                i2 = 0;
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int bit = str.indexOf(hex.charAt(i)) << 4;
            // For "7e", 7 << 4 = 112, and OR with 14 gives 126. An odd-length input throws on
            // charAt(i + 1).
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        for (i2 = 0; i2 < length; i2++) {
            data[i2] = (byte) ((key.charAt(i2 % keyLength)) ^ data[i2]);
        }
        // The bytes are decoded with the platform default charset.
        return new String(data);
    }
}
