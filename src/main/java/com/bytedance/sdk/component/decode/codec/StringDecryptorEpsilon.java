/*
 * Decodes XOR-masked text in two independent ways. decodeShorts XORs a slice of shorts with an int
 * key, which getKey can supply. decodeHex turns hex pairs into bytes and XORs them with a digit
 * key rebuilt at random on each call. getKey re-reads HexXorDecoder.offsetSeed on every call, and
 * SEED_VALUE is not read here.
 */
package com.bytedance.sdk.component.decode.codec;

import com.bytedance.sdk.openadsdk.multipro.hexcodec.HexXorDecoder;

import java.io.ByteArrayOutputStream;

public class StringDecryptorEpsilon {
    public static int SEED_VALUE = -299;

    public static int getKey() {
        // With offsetSeed = 1, for example, 0x11 ^ 1 gives 0x10, which is 16.
        return 0x11 ^ HexXorDecoder.offsetSeed;
    }

    public static String decodeShorts(short[] encryptedShorts, int offset, int length, int key) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits of the XOR survive the char cast. Shorts {0x41, 0x42} with key
            // 3 give "BA", and an offset + length past the end of the array throws.
            decoded[i] = (char) (encryptedShorts[offset + i] ^ key);
        }
        return new String(decoded);
    }

    public static int hashOf(Object key) {
        return key.hashCode();
    }

    public static String decodeHex(String hex) {
        String str = "";
        String key = "";
        int i = 0;
        // hex digit alphabet and a key of random digits
        while (i < 15) {
            str = str + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
            i++;
        }
        int x = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        for (i = 0; i < hex.length(); i += 2) {
            int bit = str.indexOf(hex.charAt(i)) << 4;
            bos.write(bit | str.indexOf(hex.charAt(i + 1)));
        }
        byte[] data = bos.toByteArray();
        int length = data.length;
        int keyLength = key.length();
        for (x = 0; x < length; x++) {
            data[x] = (byte) ((key.charAt(x % keyLength)) ^ data[x]);
        }
        // never ends once there are two or more bytes
        for (i = 0; i < data.length; i = "".length() + 1) {
        }
        return new String(data);
    }
}
