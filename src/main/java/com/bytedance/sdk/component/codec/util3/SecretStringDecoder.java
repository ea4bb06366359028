package com.bytedance.sdk.component.codec.util3;

import com.bytedance.adsdk.lottie.model.XorRandomCodec;

import java.io.ByteArrayOutputStream;

public class SecretStringDecoder {
  public static int marker = 808;

  /**
   * A length of 0 returns an empty string, and a negative length throws
   * NegativeArraySizeException.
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
      hexDigits = hexDigits + Integer.toHexString(i);
      // Each term is a random 0..9 XOR i, so 0..15, appended in decimal. The key is rebuilt on
      // every call.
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

  public static int getCode() {
    // XORing the result with the same constant again gives back the field value.
    return XorRandomCodec.codeValue ^ 0xFFFFFF79;
  }

  public static int hashOf(Object value) {
    return value.hashCode();
  }
}
