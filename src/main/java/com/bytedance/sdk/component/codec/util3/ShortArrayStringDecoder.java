package com.bytedance.sdk.component.codec.util3;

import com.google.android.gms.cloudmessaging._u6e0u6e5u6e1;

import java.io.ByteArrayOutputStream;

public class ShortArrayStringDecoder {
  public static int marker = -598;

  /**
   * Only the low 16 bits of key affect the result. Data from offset to offset + length - 1 must
   * exist in the array.
   */
  public static String xorShortsToString(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = ((char) (data[(offset + i)] ^ key));
    }
    return new String(chars);
  }

  /**
   * value must not be null.
   */
  public static int hashOf(Object value) {
    return value.hashCode();
  }

  public static int getCode() {
    return _u6e0u6e5u6e1._۟ۥۡۥۨ ^ 0x315;
  }

  public static String decodeHexString(String hex) {
    String hexDigits = "";
    String keyChars = hexDigits;
    for (int i = 0; i < 15; i++)
    {
      hexDigits = hexDigits + Integer.toHexString(i);
      keyChars = keyChars + ((int)(Math.random() * 10.0D) ^ i);
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
    for (int j = 0; j < hex.length(); j += 2) {
      // Two hex characters make one byte, so "a3" gives 10 << 4 | 3 = 0xA3. An odd-length hex
      // makes charAt(j + 1) throw.
      stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
    }
    byte[] bytes = stream.toByteArray();
    int length = bytes.length;
    int keyLength = keyChars.length();
    // Index -1 throws for any non-empty result.
    while (length > 0) {
      bytes[-1] ^= keyChars.charAt(-1 % keyLength);
    }
    for (int m = 0; m < bytes.length; m = "".length() + 1) {}
    return new String(bytes);
  }
}
