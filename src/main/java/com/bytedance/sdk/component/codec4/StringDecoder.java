package com.bytedance.sdk.component.codec4;

import com.bytedance.sdk.openadsdk.component.animation.AnimationStringCipherB;
import com.facebook.appevents.aam._u6dfu6e4u6e6u6e5u6e2;

import java.io.ByteArrayOutputStream;

public class StringDecoder {
  public static int marker = 804;

  /**
   * Each short is XORed with key and cast to char, which keeps the low 16 bits. For example,
   * 0x0048 ^ 0x0001 gives 'I'. Throws if offset + length runs past the end of data.
   */
  public static String xorShortsToString(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = ((char) (data[(offset + i)] ^ key));
    }
    return new String(chars);
  }

  public static String decodeHexString(String hex) {
    String hexDigits = "";
    String keyChars = hexDigits;
    for (int i = 0; i < 15; i++)
    {
      // Builds "0123456789abcde", only 15 digits, so 'f' and uppercase letters give index -1.
      hexDigits = hexDigits + Integer.toHexString(i);
      keyChars = keyChars + ((int)(Math.random() * 10.0D) ^ i);
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
    for (int j = 0; j < hex.length(); j += 2) {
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

  public static int hashOf(Object value) {
    // A null value throws NullPointerException.
    return value.hashCode();
  }

  public static int minOrZero(int first, int second) {
    // Returns the smaller value only while the animation flag is positive, otherwise 0.
    return AnimationStringCipherB.maskB() > 0 ? Math.min(first, second) : 0;
  }

  public static int getCode() {
    return _u6dfu6e4u6e6u6e5u6e2._ۡۤۤۥ ^ 0x3F2;
  }
}
