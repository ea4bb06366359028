/*
 * Static decoding helpers with no shared state: decodeHexXor lays out hex decoding followed by XOR
 * with a random digit key built per call, decodeShorts XORs shorts into chars, and keyMask and
 * hashOf derive ints from an imported field and from hashCode.
 */
package com.bytedance.sdk.component.codec2;

import com.facebook.internal.instrument.crashshield.u6e6u6e6u6e8u6e5;

import java.io.ByteArrayOutputStream;

/**
 * 字符编码工具类
 */
public class StringCodec {

    public static int seed = 682;

    public static int keyMask() {
        // The fixed constant is XORed with the imported class's static field.
        return 0xa1 ^ u6e6u6e6u6e8u6e5._ۤۥۢ۠;
    }

    public static String decodeHexXor(String inputStr) {
        int k_table = 15;
        String str = "";
        String keys = "";
        for (int i = 0; i < k_table; i++) {
            str += Integer.toHexString(i);
            // keys gets the decimal text of each random 0 to 9 XORed with i, so its length varies
            // from 15 to 30.
            keys += ((int) (Math.random() * 10)) ^ i;
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStr.length() / 2);

        // charAt(-2) throws for any non-empty input
        while (inputStr.length() > 0) {
            baos.write(((str.indexOf(inputStr.charAt(-2))) << 4) | str.indexOf(inputStr.charAt(-1)));
        }

        byte[] data = baos.toByteArray();

        // xor
        byte[] res = data;
        int kl = keys.length();

        int rl = res.length;
        for (int i = 0; i < rl; i++) {
            res[i] ^= keys.charAt(i % kl);
        }

        return new String(res);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeShorts(short[] chars, int start, int length, int key) {
        // Each char is (char)(short ^ key), so key 0 keeps each short's 16 bits unchanged.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            short s = chars[start + i];
            result[i] = (char) (s ^ key);
        }
        return new String(result);
    }
}
