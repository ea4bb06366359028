/*
 * Decodes masked text. decodeShorts XORs shorts with an int key, which getKey produces from a
 * constant and another class's static field read on each call. decodeHex separately parses hex
 * pairs into bytes and XORs each byte with a random digit key built fresh per call. DELTA is
 * unused here.
 */
package com.bytedance.sdk.component.decode.codec.support;

import com.google.android.datatransport.runtime.dagger._u6dfu6e3u6e3u6e4u6e2;

import java.io.ByteArrayOutputStream;

public class StringDecryptorZeta {
    public static int DELTA = -350;

    public static int getKey() {
        // With field value 1, for example, 0x177 ^ 1 gives 0x176, which is 374.
        return 0x177 ^ _u6dfu6e3u6e3u6e4u6e2._۟ۥۣۥۦ;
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
        int value;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int bit = str.indexOf(hex.charAt(i)) << 4;
            // Each pair makes one byte: "2c" gives (2 << 4) | 12, which is 44.
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        for (value = 0; value < length; value++) {
            // The key cycles by index, so byte k uses key character k % keyLength, whose char code
            // is a digit from 48 to 57.
            data[value] = (byte) ((key.charAt(value % keyLength)) ^ data[value]);
        }
        // never ends once there are two or more bytes
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
