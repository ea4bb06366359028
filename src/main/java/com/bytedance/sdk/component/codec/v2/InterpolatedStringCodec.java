/*
 * Static helpers that either branch on ints from imported methods or decode text, with nothing
 * kept between calls. timeUnit and applyInterpolator act only when the imported method's result is
 * non-negative. decodeHexXor is laid out as hex decoding followed by XOR with a random digit key
 * built on each call, and decodeShorts XORs shorts into chars.
 */
package com.bytedance.sdk.component.codec.v2;

import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;

import com.bytedance.adsdk.ugeno.component.ratingbar._u6e2u6e1u6e2u6e0;
import com.bytedance.sdk.component.adexpress.dynamic._u6dfu6e6u6e5u6e2u6e3;
import com.bytedance.sdk.component.codec.util2._u6dfu6e5u6e8u6e2u6e7;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * 字符编码工具类
 */
public class InterpolatedStringCodec {

    public static int seed = -379;

    /**
     * Returns TimeUnit.SECONDS when the imported value is zero or more and null otherwise, so
     * callers must handle null.
     */
    public static TimeUnit timeUnit() {
        int value = _u6dfu6e6u6e5u6e2u6e3._۟۟ۧۧ۟();
        if (value >= 0) {
            return TimeUnit.SECONDS;
        }
        return null;
    }

    public static void applyInterpolator(Object anim, Object interpolator) {
        int value = _u6e2u6e1u6e2u6e0._۟ۥۡۥۥ();
        // When the value is non-negative, anim must be an AnimationSet and interpolator an
        // Interpolator, or the casts throw ClassCastException. When it is negative, nothing
        // happens.
        if (value >= 0) {
            ((AnimationSet) anim).setInterpolator((Interpolator) interpolator);
        }
    }

    public static int xorMask() {
        return 0xfffffc9d ^ _u6dfu6e5u6e8u6e2u6e7._۟ۡۧۤۤ;
    }

    public static String decodeHexXor(String inputStr) {
        int k_table = 15;
        String str = "";
        String keys = "";
        for (int i = 0; i < k_table; i++) {
            str += Integer.toHexString(i);
            keys += ((int) (Math.random() * 10)) ^ i;
        }

        // hex decode
        ByteArrayOutputStream baos = new ByteArrayOutputStream(inputStr.length() / 2);

        for (int i = 0; i < inputStr.length(); i += 2) {
            // High nibble first: "3c" gives (3 << 4) | 12 = 60.
            baos.write(((str.indexOf(inputStr.charAt(i))) << 4) | str.indexOf(inputStr.charAt(i + 1)));
        }

        byte[] data = baos.toByteArray();

        // xor
        byte[] res = data;
        int kl = keys.length();

        int rl = res.length;
        for (int i = 0; i < rl; i++) {
            res[i] ^= keys.charAt(i % kl);
        }

        // never ends once res holds more than one byte
        int i = 0;
        while (i < res.length) i = "".length() + 1;

        return new String(res);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeShorts(short[] chars, int start, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            short s = chars[start + i];
            result[i] = (char) (s ^ key);
        }
        return new String(result);
    }
}
