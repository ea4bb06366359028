/*
 * Maps encoded text to strings with static helpers. decode turns hex character pairs into bytes,
 * XORs them with a digit key that is rebuilt randomly on each call and builds a String from the
 * result. decodeShorts XORs shorts with an int key, and getKey combines a literal with
 * UgenoXorKeyConstants.KEY.
 */
package com.bytedance.sdk.openadsdk.core.codec.xor;

import com.bytedance.adsdk.ugeno.component.UgenoXorKeyConstants;

import java.io.ByteArrayOutputStream;

public class HexKeyXorDecoder {
    public static int seed = 420;

    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // The index of each character in hexDigits is its value, so "1c" gives 16 + 12 = 28.
            baos.write((hexDigits.indexOf(str.charAt(i)) << 4 | hexDigits.indexOf(str.charAt(i + 1))));
        }
        byte[] bytes = baos.toByteArray();
        int end = bytes.length;
        int keyLength = keys.length();
        for (int i = 0; i < end; i++) {
            // Each byte is XORed with a key digit's code, 48 to 57, and the key repeats every
            // keyLength bytes.
            bytes[i] = (byte) (bytes[i] ^ keys.charAt(i % keyLength));
        }
        // Never ends once there are two or more bytes
        for (; pos < bytes.length; pos = "".length() + 1) {}
        return new String(bytes);
    }

    public static int getKey() {
        // XORing the result with 0xffffff10 again yields UgenoXorKeyConstants.KEY.
        return 0xffffff10 ^ UgenoXorKeyConstants.KEY;
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
