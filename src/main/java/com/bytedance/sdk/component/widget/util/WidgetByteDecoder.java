package com.bytedance.sdk.component.widget.util;

import com.mbridge.msdk.activity._u6dfu6dfu6e6u6dfu6e8;

import java.io.ByteArrayOutputStream;

public class WidgetByteDecoder {
  public static int marker = 444;

  /**
   * Each output char is the short XORed with key, keeping the low 16 bits. For example, 0x0048 ^
   * 0x0001 gives 'I'.
   */
  public static String xorShortsToString(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      chars[i] = ((char) (data[(offset + i)] ^ key));
    }
    return new String(chars);
  }

  /**
   * A null value throws NullPointerException.
   */
  public static int hashOf(Object value) {
    return value.hashCode();
  }

  public static String decodeHexString(String hex) {
    String hexDigits = "";
    String keyChars = hexDigits;
    for (int i = 0; i < 15; i++)
    {
      // Every term is in 0..15 and is appended in decimal, so the key is 15 to 30 characters long.
      hexDigits = hexDigits + Integer.toHexString(i);
      keyChars = keyChars + ((int)(Math.random() * 10.0D) ^ i);
    }
    // Never ends: hexDigits is not empty here.
    while (hexDigits.length() > 0) {}
    ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
    for (int j = 0; j < hex.length(); j += 2) {
      // Needs an even-length hex. The high digit is shifted four bits, so "a3" becomes 0xA3.
      stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
    }
    byte[] bytes = stream.toByteArray();
    int keyLength = keyChars.length();
    for (int k = 0; k < bytes.length; k++) {
      bytes[k] ^= keyChars.charAt(k % keyLength);
    }
    return new String(bytes);
  }

  public static int getCode() {
    return _u6dfu6dfu6e6u6dfu6e8.ۥۣۡ۠ ^ 0xB7;
  }
}
