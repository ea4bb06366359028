/*
 * Static decoding helpers with no shared state. decodeShorts XORs each short of a slice with a key
 * and returns the chars. decodeHex turns hex pairs into bytes, then XORs them with a key string
 * that Math.random rebuilds on every call. maskA XORs a fixed number with a field of another
 * class. The public seedA is never read in the class.
 */
package com.bytedance.sdk.openadsdk.strdecode;

import com.bytedance.sdk.component.strings.codec.RewardStringDecryptor;

import java.io.ByteArrayOutputStream;

public class StringCipherA {
    public static int seedA = 46;

    /**
     * With key 0 the chars equal the low 16 bits of the shorts unchanged.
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
        // After the loop the table has 15 characters, one per value 0 to 14, and keyStr has at
        // least 15.
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Negative indexes make this throw for any non-empty input.
        while (input.length() > 0) {
            char hi = input.charAt(-2);
            int curByte = table.indexOf(hi) << 4;
            char lo = input.charAt(-1);
            curByte |= table.indexOf(lo);
            out.write(curByte);
        }

        byte[] bytes = out.toByteArray();
        int keyLen = keyStr.length();
        // Because keyLen is never zero, i % keyLen is always a valid index.
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }
        // Decodes the bytes with the platform default charset.
        return new String(bytes);
    }

    public static int maskA() {
        return 752 ^ RewardStringDecryptor.MASK;
    }

    /**
     * A null obj throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
}
