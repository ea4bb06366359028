/*
 * Static helpers: decodeChars XORs a slice of shorts into characters, mask XORs a constant with
 * DynamicKeyHolder.key, and decode maps character pairs to bytes and XORs them with a digit key k
 * built from Math.random.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.a;

import com.bytedance.sdk.component.adexpress.dynamic.DynamicKeyHolder;

import java.io.ByteArrayOutputStream;

public class AnimationStringDecoder{

    public static int key = ((int)-662) + 0;

    public static int mask() {
        return 0xf3 ^ DynamicKeyHolder.key;
    }

    public static String decodeChars(short[] values, int index, int charCount, int xorKey)
    {
        char[] chars = new char[charCount];

        for (int i = 0; i < charCount; i++) {
            chars[i] = (char) (values[index + i] ^ xorKey);
        }

        return new String(chars);
    }

public static String decode(String encoded)
    {
        String s = "";

        String k = "";

        for(int i=0x0;i<0xF;i++){
            s += Integer.toHexString(i);
            k += ((int) (Math.random() * 10)) ^ i;
        }

        // k is never empty, so this never exits
        while (k.length() > 0x0){


        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream(encoded.length() / 2);

        int i = 0x0;
        while ( i < encoded.length()){

            // Variable s is "0123456789abcde", so "1c" writes 0x1c; an odd-length input throws at
            // charAt(i + 1).
            baos.write((s.indexOf(encoded.charAt(i)) << 4) | s.indexOf(encoded.charAt(i + 1)));

            i += 2;
        }

        byte[] result = baos.toByteArray();

        int len = result.length;

        int keyLen = k.length();
        for (i = 0x0; i < len; i++) {
            result[i] = (byte) (result[i] ^ k.charAt(i % keyLen));
        }

        // new String(byte[]) uses the platform default charset, so bytes that are not valid in it
        // become replacement characters.
        return new String(result);
    }

public static int hashOf(Object value) {
    return value.hashCode();
  }
}
