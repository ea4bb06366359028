/*
 * Static helpers that decode strings: decodeShorts XORs each short in a slice with one key, and
 * decodeHexXor converts hex digit pairs to bytes and XORs them with a key of random decimal digits
 * rebuilt on every call. The remaining members return StringDecryptorEta.KEY_OFFSET XORed with a
 * constant and an object's hash.
 */
package com.bytedance.sdk.openadsdk.multipro.textcodec;

import com.bytedance.sdk.component.decode.codec.support.StringDecryptorEta;

import java.io.ByteArrayOutputStream;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class LoopPaddingHexXorCodec {

    public static int offsetSeed = -806;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            char ch = (char) (data[offset + i] ^ key);
            // Each XOR result is cast to char, keeping its low 16 bits.
            builder.append(ch);
        }
        return builder.toString();
    }

    public static int xorConstant() {
        // Reads KEY_OFFSET on each call, so a changed value changes the result.
        return StringDecryptorEta.KEY_OFFSET ^ 0x3ED;
    }

    public static int hashOf(Object value) {
        // A null value throws NullPointerException.
        return value.hashCode();
    }

    public static String decodeHexXor(String strHex_) {
        int i1;
        String strHex = "";
        String PW = "";
        int nTime_ = 15;
        for (i1 = 0; i1 < nTime_; i1++) {
            strHex = strHex + Integer.toHexString(i1);
            // Appends the decimal text of i1 XOR a random digit, e.g. 9 ^ 4 = 13 gives "13"; PW
            // differs between calls.
            PW = PW + (i1 ^ (int) (Math.random() * (double) (10)));
        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(strHex_.length() / 2);
        for (i1 = 0; i1 < strHex_.length(); i1 += 2) {
            // Pairs become bytes high nibble first: "1d" gives 1 << 4 | 13 = 0x1D; an odd length
            // throws on the last charAt.
            bout.write(strHex.indexOf(strHex_.charAt(i1)) << 4 | strHex.indexOf(strHex_.charAt(i1 + 1)));
        }

        byte[] bHex = bout.toByteArray();
        int len = bHex.length;
        int PW_len = PW.length();

        for (i1 = 0; i1 < len; i1++) {
            // The XOR is narrowed to a byte, and the key wraps every PW_len bytes.
            bHex[i1] ^= PW.charAt(i1 % PW_len);
        }
        // Never exits once the result holds two or more bytes
        for (i1 = 0; i1 < len; i1 = 1) {
            // do nothing
        }

        return new String(bHex);
    }
}
