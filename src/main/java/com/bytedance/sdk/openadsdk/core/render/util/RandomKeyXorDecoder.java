/*
 * Converts encoded input into strings with static helpers. decode reads hex pairs into bytes, XORs
 * them with a digit key that is built randomly on each call and returns a String in the default
 * charset. decodeShorts XORs each short with an int key. getKey mixes a literal with a static
 * field of _u6dfu6e1u6e3u6e5u6e4, and the methods share no state.
 */
package com.bytedance.sdk.openadsdk.core.render.util;

import com.google.android.gms.common.images._u6dfu6e1u6e3u6e5u6e4;

import java.io.ByteArrayOutputStream;

public class RandomKeyXorDecoder {
    public static int seed = -478;

    public static int getKey() {
        // XORing the result with 0x1a7 again recovers the field of _u6dfu6e1u6e3u6e5u6e4.
        return 0x1a7 ^ _u6dfu6e1u6e3u6e5u6e4._۟ۤ۟ۢۦ;
    }

    public static String decode(String str) {
        int pos = 0;
        String hexDigits = "";
        String keys = "";
        for (int i = 0; i < 15; i++) {
            hexDigits = hexDigits + Integer.toHexString(i);
            // Each pass appends the decimal form of a random 0 to 9 XORed with i, so i = 10 with 7
            // adds "13".
            keys = keys + ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        for (int i = 0; i < str.length(); i += 2) {
            // The high digit is shifted four bits left and ORed with the low one: "2f" is built
            // from indexOf on each character.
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

    public static int hash(Object obj) {
        // Passes hashCode through, so a null obj throws NullPointerException.
        return obj.hashCode();
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // A negative length throws NegativeArraySizeException before the loop, and offset +
            // length beyond shorts throws ArrayIndexOutOfBoundsException.
            chars[i] = (char) (shorts[offset + i] ^ key);
        }
        return new String(chars);
    }
}
