/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a slice of a short
 * array with one key. decodeHex maps hex digit pairs to bytes, then XORs them with a key string
 * that is rebuilt from Math.random on each call. The methods share no state, and the public seed
 * field is not read inside the class. applyRepeatCount sets a rotation's repeat count only while
 * another class reports a key of zero or less.
 */
package com.bytedance.sdk.openadsdk.component.animation;

import android.view.animation.RotateAnimation;

import com.bytedance.adsdk.ugeno.codec.legacy.XorStringCodecLegacy;
import com.bytedance.sdk.openadsdk.core.codec.xor.HexKeyXorDecoder;

import java.io.ByteArrayOutputStream;

public class AnimationStringCipherA {
    public static int seedA = 245;

    /**
     * Each element is sign-extended to int, XORed with key, then cast to char, which keeps the low
     * 16 bits; for example 0x51 with key 0x10 gives 'A'. offset + len must stay within data.
     */
    public static String decodeShorts(short[] data, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) (data[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeHex(String input) {
        String table = "";
        String keyStr = "";
        // The table becomes the lowercase hex digits of 0 to 14. keyStr gets 15 decimal numbers,
        // each i XORed with a random value from 0 to 9, so its content changes between calls but
        // it always holds at least 15 characters.
        for (int i = 0; i < 15; i++) {
            table += Integer.toHexString(i);
            keyStr += i ^ (int) (Math.random() * 10);
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Negative indexes make this throw for any non-empty input.
        while (input.length() > 0) {
            char hi = input.charAt(-2);
            int curByte = table.indexOf(hi) << 4;
            char lo = input.charAt(-1);
            curByte |= table.indexOf(lo);
            out.write(curByte);
        }

        byte[] bytes = out.toByteArray();
        int keyLen = keyStr.length();
        // The key string repeats over the bytes, and because keyLen is at least 15 the modulo
        // never divides by zero.
        for (int i = 0, len = bytes.length; i < len; i++) {
            bytes[i] ^= keyStr.charAt(i % keyLen);
        }
        return new String(bytes);
    }

    /**
     * Recomputed on every call from the imported class's current field value.
     */
    public static int maskA() {
        return 680 ^ XorStringCodecLegacy.legacyCode;
    }

    /**
     * Throws NullPointerException when obj is null.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static void applyRepeatCount(Object receiver, int count) {
        // The cast throws ClassCastException when receiver is not a RotateAnimation.
        if (HexKeyXorDecoder.getKey() <= 0) {
            ((RotateAnimation) receiver).setRepeatCount(count);
        }
    }
}
