/*
 * Turns encoded input into strings with static helpers. decode reads hex character pairs into
 * bytes, XORs bytes with characters of a key string built fresh on each call and makes a String
 * with the platform default charset. decodeShorts XORs each short with one int key. getKey mixes a
 * literal with ApiXorKeyConstants.API_XOR_KEY, and none of the methods call one another.
 */
package com.bytedance.sdk.openadsdk.core.codec.xor;

import com.bytedance.sdk.openadsdk.api.ApiXorKeyConstants;

import java.io.ByteArrayOutputStream;

public class ByteXorStringDecoder {
    public static int seed = 412;

    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // Key entries are decimal values of a random 0 to 9 XORed with i, so i = 3 with 5
            // gives "6".
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // An odd-length str throws StringIndexOutOfBoundsException when i + 1 passes the end.
            baos.write((hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        // The flag is set back to "a" on every pass, so this loop never ends
        String flag = "a";
        while (flag.length() > 0) {
            flag = "";
            if ("".length() == 0) {
                flag = "a";
            }
        }
        int end = flag.length();
        int keyLength = keys.length();
        for (int i = 0; i < end; i++) {
            bytes[i] = (byte) (bytes[i] ^ keys.charAt(i % keyLength));
        }
        // Never ends once there are two or more bytes
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }

    public static int getKey() {
        return 0xfffffce7 ^ ApiXorKeyConstants.API_XOR_KEY;
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        // Each char is the short XORed with key, so 72 ^ 32 gives char 104; offset + length past
        // the array end throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }

}
