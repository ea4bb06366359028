/*
 * Turns encoded data back into text in two independent ways. decodeShorts XORs a run of shorts
 * with an int key, which getKey can supply. decodeHex parses hex digit pairs into bytes and XORs
 * them with a digit key that each call rebuilds at random. getKey reads another class's static
 * field on every call, so its result follows any change to that field.
 */
package com.bytedance.sdk.component.decode.codec;

import com.google.ads.mediation.admob._u6e0u6e7u6e5u6e1;

import java.io.ByteArrayOutputStream;

public class StringDecryptorDelta {
    public static int MODE = 426;

    public static int getKey() {
        // 0xfffffffa is ~5, so for field value v the result is ~(v ^ 5); for example, v = 5 gives
        // -1.
        return 0xfffffffa ^ _u6e0u6e7u6e5u6e1._ۢۥ۟ۦ;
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
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        int i2 = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            // For the pair "4a", 4 << 4 = 64, and OR with 10 gives byte 74. An odd-length input
            // throws on charAt(i + 1).
            int bit = str.indexOf(hex.charAt(i)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        for (i2 = 0; i2 < length; i2++) {
            data[i2] = (byte) ((key.charAt(i2 % keyLength)) ^ data[i2]);
        }
        // never ends once there are two or more bytes
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
