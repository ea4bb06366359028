/*
 * Static helpers. One XORs decoded bytes with a digit key table that Math.random rebuilds on each
 * call. One turns len shorts from offset cipher into chars by XOR with mask. One returns hashCode.
 * One XORs 0x185 with StringCodecTwo.key.
 */
package com.bytedance.sdk.openadsdk.core.video.d;

import com.bytedance.sdk.openadsdk.component.crypto.StringCodecTwo;

import java.io.ByteArrayOutputStream;

public class _u6e2u6e2u6e4u6e2 {

    public static String _ۣ۠ۤ۠(String str) {
        String hexTable = "";
        String keyTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyTable += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        while (str.length() > 0) {
            baos.write((hexTable.indexOf(str.charAt(-2)) << 4) | hexTable.indexOf(str.charAt(-1)));
        }
        byte[] buffer = baos.toByteArray();
        // The key characters are digits, so each byte flips by 0x30 to 0x39.
        for (int i = 0, len = buffer.length; i < len; i++)
            buffer[i] ^= keyTable.charAt(i % keyTable.length());
        return new String(buffer);
    }

    public static int ۥۢۥۥ(Object obj) {
        return obj.hashCode();
    }

    /**
     * A negative len throws NegativeArraySizeException.
     */
    public static String _ۣ۟ۡۥ(short[] data, int cipher, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[cipher + i] ^ mask);
        }
        return new String(chars);
    }

    public static int _۟۟۟ۢۦ() {
        // 0x185 is 389; a key of 4 gives 385.
        return 0x185 ^ StringCodecTwo.key;
    }

    /**
     * Holds -499.
     */
    public static int ۥۧۥۦ = -487 + -12;

}
