/*
 * Static helpers that rebuild strings from encoded data. shortsToString XORs a slice of shorts
 * with a caller-given key. decodeHexString parses hex digit pairs into bytes and XORs them with a
 * digit seed drawn from Math.random on each call. computeKey mixes a constant with another class's
 * field, and the methods share no state.
 */
package com.bytedance.sdk.component.widget.decode;

import com.google.android.gms.common.server.response._u6dfu6e7u6e0u6e6u6e5;

import java.io.ByteArrayOutputStream;

public class StringDecoder
{
    public static int KEY = -798;
    public static String shortsToString(short[] values, int i, int length, int kk)
    {
        char[] chars = new char[length];

        for (int j = 0; j < length; j++) {
            // The short is sign-extended to int before the XOR and the cast keeps the low 16 bits,
            // so value 3 with kk 1 gives char 2; a slice past the array end throws
            // ArrayIndexOutOfBoundsException.
            chars[j] = (char) (((int) values[i+j]) ^ kk);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xfffffc40 ^ _u6dfu6e7u6e0u6e6u6e5._۟۠ۦۨ;
    }
    public static String decodeHexString(String hexString)
	{
		int pos = 0;
		String base = "";
		String seed = "";
		for (int i = 0; i < 15; i++) {
			base += Integer.toHexString(i);
			// Each term is a random digit XORed with i, written in decimal, so the seed is at
			// least 15 ASCII digits long and differs between calls.
			seed += Integer.valueOf((int) (Math.random() * 10)) ^ i;
		}

		// 拼装16进制数:
		ByteArrayOutputStream bytes = new ByteArrayOutputStream(hexString.length() / 2);

		for (int i=0; i < hexString.length(); i+=2){
			// Each pair of characters becomes one byte, for example "1a" gives 1<<4|10 = 26; an
			// odd-length input throws StringIndexOutOfBoundsException when charAt(i + 1) runs off
			// the end.
			bytes.write(base.indexOf(hexString.charAt(i)) << 4 | base.indexOf(hexString.charAt(i + 1)));
		}

		// 解密
		byte[] decode = bytes.toByteArray();
		int seedLen = seed.length();
		for (int i=0,icnt=decode.length; i<icnt; i++)
		{
			final int index = i % seedLen;
			decode[i] ^= seed.charAt(index);
		}

		// Never ends once the result has more than one byte
		for (; pos < decode.length; pos = "".length() + 1) {
		}

		return new String(decode);
    }

    public static int hashCodeOf(Object value) {
        // A null value throws NullPointerException.
        return value.hashCode();
    }
}
