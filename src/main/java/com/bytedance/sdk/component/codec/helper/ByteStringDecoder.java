package com.bytedance.sdk.component.codec.helper;

import com.bytedance.sdk.component.codec.legacy.LegacyStringCodec;

import java.io.ByteArrayOutputStream;

public class ByteStringDecoder {
  public static int marker = -612;

  public static String xorShortsToString(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = ((char) (data[(offset + i)] ^ key));
    }
    return new String(chars);
  }

  public static int hashOf(Object value) {
    return value.hashCode();
  }

  public static int getCode() {
    // Recomputed from the current field value on each call.
    return LegacyStringCodec.seed ^ 0x35D;
  }

  public static String decodeHexString(String hex) {
    String hexDigits = "";
    String keyChars = hexDigits;
    for (int i = 0; i < 15; i++)
    {
      hexDigits = hexDigits + Integer.toHexString(i);
      // The key is 15 to 30 characters long, because each term prints as one or two decimal
      // digits.
      keyChars = keyChars + ((int)(Math.random() * 10.0D) ^ i);
    }
    // Never ends: hexDigits is not empty here.
    while (hexDigits.length() > 0) {}
    ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
    for (int j = 0; j < hex.length(); j += 2) {
      stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
    }
    byte[] bytes = stream.toByteArray();
    int keyLength = keyChars.length();
    for (int k = 0; k < bytes.length; k++) {
      // The key repeats through k % keyLength. The compound XOR keeps the low 8 bits, so byte 0x41
      // ^ '3' (0x33) gives 0x72.
      bytes[k] ^= keyChars.charAt(k % keyLength);
    }
    return new String(bytes);
  }
}
