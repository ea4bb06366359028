/*
 * Static helpers build strings and ints: decodeChars XORs a slice of shorts into characters, mask
 * XORs a constant with another class's field, and decode reads character pairs as nibbles into
 * bytes, then XORs them with digits made from Math.random.
 */
package com.bytedance.sdk.component.adexpress.c;

import com.google.android.gms.base._u6e0u6e5u6e4u6e1;

import java.io.ByteArrayOutputStream;

public class StringDecoder {

    public static int key = ((int)-136) + 0;

    public static int mask() {
        return 0xfffffefe ^ _u6e0u6e5u6e4u6e1._۟ۦۢۤۡ;
    }

    public static String decodeChars(short[] values, int index, int charCount, int xorKey)
    {
        char[] chars = new char[charCount];

        for (int i = 0; i < charCount; i++) {
            // Each short is XORed with xorKey and cut to 16 bits, so {0x41} with key 0x20 gives
            // "a"; an index plus charCount past the array end throws
            // ArrayIndexOutOfBoundsException.
            chars[i] = (char) (values[index + i] ^ xorKey);
        }

        return new String(chars);
    }

public static String decode(String encoded)
    {
        String chars256 = "";

        String random256 = "";

        for(int i=0x0;i<0xF;i++){
            chars256 += Integer.toHexString(i);
            // Each pass appends a random digit XOR i in decimal, so 3 XOR 12 adds "15" and the key
            // ends up with 15 to 30 characters.
            random256 += ((int) (Math.random() * 10)) ^ i;
        }

        // chars256 is never empty, so this never exits
        while(chars256.length() > 0x0);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(encoded.length() / 2);

        int index = 0x0;
        while ( index < encoded.length()){

            outputStream.write((chars256.indexOf(encoded.charAt(index)) << 4) | chars256.indexOf(encoded.charAt(index + 1)));

            index += 2;
        }

        byte[] arrayByte = outputStream.toByteArray();

        int arrayLength = arrayByte.length;

        int randomLength = random256.length();
        for (int i = 0x0; i < arrayLength; i++) {
            arrayByte[i] = (byte) (arrayByte[i] ^ random256.charAt(i % randomLength));
        }

    return new String(arrayByte);
    }

public static int hashOf(Object value) {
    return value.hashCode();
  }
}
