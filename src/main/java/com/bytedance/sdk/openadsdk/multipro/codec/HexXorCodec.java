/*
 * Static helpers that rebuild strings from encoded data: decodeShorts XORs each short of an array
 * slice with one key, and decodeHexXor parses hex text into bytes and XORs them with a key of
 * random digits built on each call. No method keeps state between calls.
 */
package com.bytedance.sdk.openadsdk.multipro.codec;

import com.bytedance.sdk.component.utils._u6dfu6e2u6e6u6e2u6df;

import java.io.ByteArrayOutputStream;

public class HexXorCodec {

    public static int offsetSeed = 852;

    public static int xorConstant() {
        // Reads the imported static field on every call, so the result follows any change to it.
        return _u6dfu6e2u6e6u6e2u6df._ۢۤ۟ۦ ^ 0xFFFFFD0A;
    }

    public static int hashOf(Object value) {
        // Throws NullPointerException for a null value.
        return value.hashCode();
    }

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // The cast keeps the low 16 bits of the XOR, so short 0x41 with key 0 gives 'A'.
            char ch = (char) (data[offset + i] ^ key);
            builder.append(ch);
        }
        return builder.toString();
    }

    public static String decodeHexXor(String strHex_) {
        int i1;
        String strHex = "";
        String PW = "";
        int nTime_ = 15;
        for (i1 = 0; i1 < nTime_; i1++) {
            strHex = strHex + Integer.toHexString(i1);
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
