package com.bytedance.sdk.component.widget.util;

import com.bytedance.sdk.openadsdk.network.NetworkStringCodecB;
import com.google.android.gms.dynamite._u6e0u6e6u6e4u6e0;

import java.io.ByteArrayOutputStream;

public class WidgetStringDecoder {
  public static int marker = 382;

  public static String xorShortsToString(short[] data, int offset, int length, int key) {
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      // The result keeps only the low 16 bits of each XOR.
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
      keyChars = keyChars + ((int)(Math.random() * 10.0D) ^ i);
    }
    ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
    for (int j = 0; j < hex.length(); j += 2) {
      stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
    }
    byte[] bytes = stream.toByteArray();
    int keyLength = keyChars.length();
    for (int k = 0; k < bytes.length; k++) {
      // Each byte is XORed with the low 8 bits of one key character, cycling through the key.
      bytes[k] ^= keyChars.charAt(k % keyLength);
    }
    // Never ends when more than one byte was decoded.
    for (int m = 0; m < bytes.length; m = "".length() + 1) {}
    return new String(bytes);
  }

  public static int hashOf(Object value) {
    return value.hashCode();
  }

  public static int getCode() {
    return _u6e0u6e6u6e4u6e0._۟ۥۣ۟۟ ^ 0xFFFFFCE5;
  }

  public static StringBuilder run(Object builder, Object text)
  {
    // Appends text in place and returns the same builder only while the network flag is positive.
    // Otherwise it returns null and leaves builder unchanged. Arguments of other types throw
    // ClassCastException.
    return NetworkStringCodecB.computeMask() > 0 ? ((StringBuilder) builder).append((String) text) : null;
  }
}
