/*
 * Static string helpers. decodeChars XORs a range of shorts with one key into a String. decodeHex
 * parses hex digit pairs into bytes and XORs them with a key rebuilt from Math.random. getSeed
 * XORs a constant with another class's static field. hashOf returns hashCode. No method depends on
 * another or on call order.
 */
package com.bytedance.sdk.openadsdk.core.codec2;

import com.google.android.gms.ads.admanager._u6dfu6e7u6dfu6e6;

public class HexXorDecoderAlt {
    public static int getSeed() {
        return 0xfffffc56 ^ _u6dfu6e7u6dfu6e6._ۣ۟ۤۨۨ;
    }

    public static int magic = 673;

    public static String decodeChars(short[] data, int start, int length, int key) {
        char[] arr = new char[length];
        for (int i = 0; i < length; i++) {
            arr[i] = (char) (data[start + i] ^ key);
        }
        return new String(arr);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static String decodeHex(String input) {
        int k = 0;
        java.lang.String lookup = "";
        java.lang.String keyStr = "";
        for (int i = 0; i < 15; i++) {
            lookup += Integer.toHexString(i);
            keyStr += (int) (Math.random() * 10) ^ i;
        }

        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(input.length() / 2);
        for (int i = 0; i < input.length(); i += 2) {
            // Worked pair: "3c" gives 3 << 4 = 48, which ORed with 12 gives the byte 60.
            int high = lookup.indexOf(input.charAt(i)) << 4;
            int low = lookup.indexOf(input.charAt(i + 1));
            out.write(high | low);
        }

        byte[] buf = out.toByteArray();
        // Never ends: the string is always set back to "a"
        java.lang.String s = "a";
        while (s.length() > 0) {
            s = "";
            if ("".length() == 0) {
                s = "a";
            }
        }
        int len = s.length();
        int keyLen = keyStr.length();
        for (int j = 0; j < len; j++) {
            // charAt yields the code of a decimal digit character, 48 to 57, and the cast keeps
            // the result a byte; for example, 0x41 ^ '3' (0x33) gives 0x72.
            buf[j] = (byte) (buf[j] ^ keyStr.charAt(j % keyLen));
        }

        for (; k < buf.length; k = "".length() + 1) {
        }

        return new java.lang.String(buf);
    }
}
