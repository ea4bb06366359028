/*
 * Static helpers: decodeChars XORs a slice of shorts into characters, decode reads character pairs
 * as nibbles into bytes and XORs every byte with random digits, mask XORs a constant with another
 * class's field, and hashOf forwards to hashCode.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.a;

import com.google.android.gms.common.internal.constants._u6e2u6e1u6e8u6e8;

import java.io.ByteArrayOutputStream;

public class AnimationDecoder {

    /**
     * Public and mutable; none of the methods in this class read it.
     */
    public static int key = ((int) 542) + 0;

    public static String decodeChars(short[] values, int index, int charCount, int xorKey) {
        char[] chars = new char[charCount];

        for (int i = 0; i < charCount; i++) {
            chars[i] = (char) (values[index + i] ^ xorKey);
        }

        return new String(chars);
    }

    public static String decode(String encoded) {

        String chars256 = "";

        String random256 = "";

        for(int i=0x0;i<0xF;i++){
            chars256 += Integer.toHexString(i);
            random256 += ((int) (Math.random() * 10)) ^ i;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);

        int index = 0x0;
        while ( index < encoded.length()) {

            outputStream.write((chars256.indexOf(encoded.charAt(index)) << 4) | chars256.indexOf(encoded.charAt(index + 1)));

            index += 2;
        }

        byte[] arrayByte = outputStream.toByteArray();

        int arrayLength = arrayByte.length;

        int randomLength = random256.length();

        for (int i = 0x0; i < arrayLength; i++) {
            // The key is a string of ASCII digits, so each byte is XORed with a value from 0x30 to
            // 0x39, cycling through the key with i % randomLength.
            arrayByte[i] = (byte) (arrayByte[i] ^ random256.charAt(i % randomLength));
        }


        // index is reset to 1 each pass, so this never exits for results longer than one byte
        index = 0x0;
        while (index < arrayByte.length) {

            index = 1;
        }

        return new String(arrayByte);
    }

    public static int mask() {
        return 0xfffffd0f ^ _u6e2u6e1u6e8u6e8.ۦۢ۠ۤ;
    }

    /**
     * Throws NullPointerException on null, since it calls hashCode directly.
     */
    public static int hashOf(Object value) {
        return value.hashCode();
    }


}
