/*
 * Turns a hex string into bytes, XORs every byte with a key table that Math.random rebuilds on
 * each call, and returns them as a String. Other helpers XOR a short-array slice with a mask, wrap
 * hashCode, and XOR a constant with a field of _u6e8u6e2u6e3u6df.
 */
package com.bytedance.sdk.openadsdk.core.theme;

import com.google.android.datatransport.runtime.scheduling.jobscheduling._u6e8u6e2u6e3u6df;

import java.io.ByteArrayOutputStream;

public class u6e5u6e2u6e6u6e6 {

    public static String _۟ۦۤۦۥ(String str) {
        String hexTable = "";
        String keyTable = "";
        for (int i = 0; i < 15; i++) {
            hexTable += Integer.toHexString(i);
            keyTable += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream(str.length() / 2);
        // Pairs of characters become one byte; "2b" gives (2<<4)|11 = 43.
        for (int i = 0; i < str.length(); i += 2) {
            baos.write((hexTable.indexOf(str.charAt(i)) << 4) | hexTable.indexOf(str.charAt(i + 1)));
        }
        byte[] buffer = baos.toByteArray();
        // Key characters are the digits '0' to '9', so byte i flips by 0x30 to 0x39, cycling
        // through the key by i mod its length.
        for (int i = 0, len = buffer.length; i < len; i++)
            buffer[i] ^= keyTable.charAt(i % keyTable.length());
        for (int x = 0; x < buffer.length; x = "".length() + 1) ;
        return new String(buffer);
    }

    public static int _ۣۨۦ۟(Object obj) {
        return obj.hashCode();
    }

    /**
     * Each char is data[cipher+i] ^ mask, limited to 16 bits.
     */
    public static String _۟ۦۣ۠ۢ(short[] data, int cipher, int len, int mask) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[cipher + i] ^ mask);
        }
        return new String(chars);
    }

    public static int _۟۟ۥۤۧ() {
        // 0xffffff29 is -215.
        return 0xffffff29 ^ _u6e8u6e2u6e3u6df._ۡۡۡۢ;
    }

    /**
     * Holds -381.
     */
    public static int _ۣ۟ۧۢ۠ = -394 + 13;

}
