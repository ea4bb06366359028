/*
 * Static helpers that turn encoded data back into strings. decodeShorts XORs part of a short array
 * with a single key. decodeHex builds a hex table and a per-call random key string, reads the
 * input two characters per byte, then XORs each byte with the key string in a repeating cycle.
 * maskB XORs a field of another class with a fixed number. The public seed field is not read here.
 */
package com.bytedance.sdk.openadsdk.component.animation;

import com.bytedance.sdk.openadsdk.core.decode.StrDecoder;

import java.io.ByteArrayOutputStream;

public class AnimationStringCipherB {
    public static int seedB = 374;

    /**
     * The cast to char keeps the low 16 bits of the XOR. The slice from offset to offset + len
     * must lie inside data.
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
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            // Each key number is i XORed with a random 0 to 9, written in decimal, so keyStr is at
            // least 15 characters long.
            keyStr += i ^ (int) (Math.random() * 10);
        }
        // The table is never empty, so this loop never ends.
        while (table.length() > 0) {
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // The high nibble comes first. For "1a", '1' gives 1 << 4 = 16 and 'a' gives 10, so the
        // byte is 26. An odd input length makes charAt(i + 1) throw.
        for (int i = 0; i < input.length(); i += 2) {
            int curByte = table.indexOf(input.charAt(i)) << 4;
            curByte |= table.indexOf(input.charAt(i + 1));
            out.write(curByte);
        }
        
        byte[] bytes = out.toByteArray();
        int keyLen = keyStr.length();
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }
    public static int maskB() {
        // Read afresh on each call, so it follows later changes to the imported field.
        return StrDecoder.MASK ^ -986;
    }
}
