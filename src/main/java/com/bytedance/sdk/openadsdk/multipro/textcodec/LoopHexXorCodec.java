/*
 * Static helpers that decode strings: decodeShorts XORs a slice of shorts with a key into chars,
 * and decodeHexXor reads hex pairs as bytes, then XORs them with digits built at random on each
 * call. The class also exposes XorStringDecoderG.seed XORed with a constant and an object's hash.
 */
package com.bytedance.sdk.openadsdk.multipro.textcodec;

import com.bytedance.sdk.component.codec.xor.modern.XorStringDecoderG;

import java.io.ByteArrayOutputStream;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class LoopHexXorCodec {
    public static int offsetSeed = 183;

    public static String decodeShorts(short[] data, int offset, int length, int key) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // Elements from offset to offset + length - 1 are read; the cast keeps 16 bits of the
            // XOR.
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
            // i1 ^ digit is 0 to 15, so each piece adds one or two digit chars; PW is 15 to 30
            // long.
            PW = PW + (i1 ^ (int) (Math.random() * (double) (10)));
        }

        // strHex is never empty, so this never exits
        while (strHex.length() > 0) {

        }

        ByteArrayOutputStream bout = new ByteArrayOutputStream(strHex_.length() / 2);
        for (i1 = 0; i1 < strHex_.length(); i1 += 2) {
            // Each pair maps through indexOf into strHex, e.g. "2e" gives 2 << 4 | 14 = 0x2E;
            // chars outside 0-9a-e give -1.
            bout.write(strHex.indexOf(strHex_.charAt(i1)) << 4 | strHex.indexOf(strHex_.charAt(i1 + 1)));
        }

        byte[] bHex = bout.toByteArray();
        int len = bHex.length;
        int PW_len = PW.length();

        for (i1 = 0; i1 < len; i1++) {
            // The key index wraps with i1 % PW_len, so a 16-char key reuses PW.charAt(0) at byte
            // 16.
            bHex[i1] ^= PW.charAt(i1 % PW_len);
        }

        return new String(bHex);
    }

    public static int xorConstant() {
        return XorStringDecoderG.seed ^ 0xFFFFFFF9;
    }

    public static int hashOf(Object value) {
        return value.hashCode();
    }

}
