/*
 * Static helpers that decode strings: decodeShorts XORs a slice of shorts with one key, and
 * decodeHexXor converts hex pairs to bytes and XORs them with a random digit key produced per
 * call. Two small methods return the imported field XORed with a constant and an object's hash.
 */
package com.bytedance.sdk.openadsdk.multipro.hexcodec;

import com.google.android.gms.ads.query._u6dfu6e4u6e0u6e0u6e8;

import java.io.ByteArrayOutputStream;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class PaddedHexXorCodec {
    public static int offsetSeed = 190;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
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
            // Each appended piece is the decimal text of a value 0 to 15, so PW holds 15 to 30
            // ASCII digit chars.
            PW = PW + (i1 ^ (int) (Math.random() * (double) (10)));
        }

        // strHex is never empty, so this never exits
        while (strHex.length() > 0) {

        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(strHex_.length() / 2);
        for (i1 = 0; i1 < strHex_.length(); i1 += 2) {
            // The first char of a pair is shifted into the high nibble; "3c" yields 3 << 4 | 12 =
            // 0x3C, and write keeps only the low 8 bits of the int.
            bout.write(strHex.indexOf(strHex_.charAt(i1)) << 4 | strHex.indexOf(strHex_.charAt(i1 + 1)));
        }

        byte[] bHex = bout.toByteArray();
        int len = bHex.length;
        int PW_len = PW.length();

        for (i1 = 0; i1 < len; i1++) {
            // Compound XOR narrows the int result back to a byte; the key index wraps with i1 %
            // PW_len.
            bHex[i1] ^= PW.charAt(i1 % PW_len);
        }

        // The bytes are turned into text with the platform default charset.
        return new String(bHex);
    }

    public static int xorConstant() {
        return _u6dfu6e4u6e0u6e0u6e8._ۣۡۢۥ ^ 0xFFFFFEFF;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }
}
