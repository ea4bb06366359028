/*
 * Static helpers that rebuild strings: decodeShorts XORs a slice of shorts with one key, and
 * decodeHexXor turns hex text into bytes and XORs them with a digit key drawn at random on each
 * call. The remaining members return the imported field XORed with a constant and an object's
 * hash.
 */
package com.bytedance.sdk.openadsdk.multipro.codec;

import com.google.android.gms.common.logging._u6e3u6e5u6e0u6e0;

import java.io.ByteArrayOutputStream;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ShortArrayCodec {
    public static int offsetSeed = -88;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Only length elements starting at offset are read; an offset plus length past the
            // array end throws ArrayIndexOutOfBoundsException.
            char ch = (char) (data[offset + i] ^ key);
            builder.append(ch);
        }
        return builder.toString();
    }

    public static int xorConstant() {
        return _u6e3u6e5u6e0u6e0._۟ۧ۟۠۟ ^ 0x365;
    }

    public static int hashOf(Object value) {
        // A null value throws NullPointerException.
        return value.hashCode();
    }

    public static String decodeHexXor(String strHex_) {
        String strHex = "";
        String PW = "";
        int nTime_ = 15;
        int i1;
        for (i1 = 0; i1 < nTime_; i1++) {
            strHex = strHex + Integer.toHexString(i1);
            // i1 runs 0 to 14 and the random digit 0 to 9, so each piece is 0 to 15, e.g. 12 ^ 3 =
            // 15 appends "15"; PW ends up 15 to 30 digit chars long.
            PW = PW + (i1 ^ (int) (Math.random() * (double) (10)));
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream(strHex_.length() / 2);
        // Negative indices: any non-empty input throws here
        while (strHex_.length() > 0) {
            bout.write(strHex.indexOf(strHex_.charAt(-2)) << 4 | strHex.indexOf(strHex_.charAt(-1)));
        }
        byte[] bHex = bout.toByteArray();
        int len = bHex.length;
        int PW_len = PW.length();
        for (i1 = 0; i1 < len; i1++) {
            bHex[i1] ^= PW.charAt(i1 % PW_len);
        }
        return new String(bHex);
    }
}
