/*
 * Turns encoded data back into text. decodeXor parses hex pairs into bytes and XORs them with a
 * pad of digit characters that Math.random rebuilds on each call. toStringFromShorts XORs a slice
 * of shorts with one given key. getKey and hashOf are independent one-line helpers, and no method
 * reads another's state.
 */
package com.bytedance.sdk.component.decode.primary;

import com.bytedance.adsdk.ugeno.ConstantsHolderG;

import java.io.ByteArrayOutputStream;

public class PrimaryXorDecoder {

    public static int key = 78;

    public static String decodeXor(String val) {
        String hexKeys = "";
        String xorKeys = "";

        for (int i = 0; i < 15; ++i) {
            hexKeys = hexKeys + Integer.toHexString(i);
            xorKeys = xorKeys + ((int) (Math.random() * 10.0D) ^ i);
        }

        ByteArrayOutputStream bs = new ByteArrayOutputStream(val.length() / 2);

        int pos;
        for (pos = 0; pos < val.length(); pos += 2) {
            // Each pass reads two characters, so an odd-length val makes charAt(pos + 1) throw;
            // "4a" becomes 4 << 4 | 10 = 74, and write keeps only the low 8 bits.
            bs.write(hexKeys.indexOf(val.charAt(pos)) << 4 | hexKeys.indexOf(val.charAt(pos + 1)));
        }

        byte[] obfuscated = bs.toByteArray();

        for (pos = 0; pos < obfuscated.length; pos++) {
            obfuscated[pos] = (byte) (obfuscated[pos] ^ xorKeys.charAt(pos % xorKeys.length()));
        }

        // pos is set back to 1 on every pass, so this only ends for at most one byte
        for (pos = 0; pos < obfuscated.length; pos = "".length() + 1) {
        }

        return new String(obfuscated);
    }

    public static String toStringFromShorts(short[] shorts, int offset, int len, int xorKey) {
        char[] buf = new char[len];
        for (int i = 0; i < len; i++) {
            // The XOR result is cast to char, keeping its low 16 bits; shorts {72} with xorKey 1
            // give "I".
            buf[i] = (char) (shorts[offset + i] ^ xorKey);
        }
        return new String(buf);
    }
    public static int getKey() {
        return 0b111010101 ^ ConstantsHolderG.xorKey;
    }
    public static int hashOf(Object obj) { return obj.hashCode(); }

}
