/*
 * Static helpers that decode strings: decodeShorts XORs each short of a slice with one key, and
 * decodeHexXor parses hex text into bytes and XORs them with a digit key drawn at random per call.
 * The class also exposes the imported field XORed with a constant and a hash helper.
 */
package com.bytedance.sdk.openadsdk.multipro.textcodec;

import com.facebook.internal.instrument.anrreport._u6e8u6e5u6e5u6e3;

import java.io.ByteArrayOutputStream;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class ForwardHexXorCodec {

    public static int offsetSeed = 714;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // The cast keeps only the low 16 bits of the XOR result.
            char ch = (char) (data[offset + i] ^ key);
            builder.append(ch);
        }
        return builder.toString();
    }

    public static String decodeHexXor(String strHex_) {
        int i1;
        String strHex = "";
        String pw = "";
        int hashmax = 15;

        for (i1 = 0; i1 < hashmax; i1++) {
            strHex += Integer.toHexString(i1);
            // Each piece is i1 XOR a random digit 0 to 9, e.g. 5 ^ 7 = 2 appends "2"; the key
            // changes from call to call.
            pw += (i1 ^ (int) (Math.random() * (double) (10)));
        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(strHex_.length() / 2);
        for (i1 = 0; i1 < strHex_.length(); i1 += 2) {
            // Two chars give one byte: "7b" becomes 7 << 4 | 11 = 0x7B; an odd-length input throws
            // on charAt(i1 + 1).
            bout.write(strHex.indexOf(strHex_.charAt(i1)) << 4 | strHex.indexOf(strHex_.charAt(i1 + 1)));
        }

        byte[] bHex = bout.toByteArray();
        int len = bHex.length;
        int PW_len = pw.length();

        for (i1 = 0; i1 < len; i1++) {
            // Compound assignment narrows back to a byte; the key wraps every pw.length() bytes.
            bHex[i1] ^= pw.charAt(i1 % PW_len);
        }
        // Never exits once the result holds two or more bytes
        for (i1 = 0; i1 < len; i1 = 1) {

        }

        return new String(bHex);
    }

    public static int hashOf(Object value) {
        // Throws NullPointerException if value is null.
        return value.hashCode();
    }

    public static int xorConstant() {
        return _u6e8u6e5u6e5u6e3.ۦۨۡ۠ ^ 0x275;
    }
}
