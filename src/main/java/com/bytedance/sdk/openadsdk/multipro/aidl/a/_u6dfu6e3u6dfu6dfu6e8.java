package com.bytedance.sdk.openadsdk.multipro.aidl.a;

import com.google.ads.mediation.admob._u6dfu6e3u6e7u6e3u6df;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e3u6dfu6dfu6e8 {

  public static int seed = -0x28b;

  public static int computeConstant() {
    // Returns 0x22b XORed with _u6dfu6e3u6e7u6e3u6df._۟ۤۤۡۤ.
    return 0x22b ^ _u6dfu6e3u6e7u6e3u6df._۟ۤۤۡۤ;
  }

  public static int hashOf(Object o) {
    // Delegates straight to the object's own hashCode, so a null argument throws
    // NullPointerException.
    return o.hashCode();
  }

  public static String decodeShorts(short[] src, int start, int len, int key) {
    char[] chars = new char[len];
    for (int i = 0; i < len; i++) {
      chars[i] = (char) (src[start + i] ^ key);
    }
    return new String(chars);
  }

  public static String decodeHex(String hex) {
    String charTable = "";
    String keyTable = "";
    for (int i = 0; i < 15; i++) {
      charTable += Integer.toHexString(i);
      keyTable += (int) (Math.random() * 10) ^ i;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
    // any non-empty input throws here (negative index)
    for (; hex.length() > 0; ) {
      baos.write((charTable.indexOf(hex.charAt(-2)) << 4 | charTable.indexOf(hex.charAt(-1))));
    }

    byte[] bs = baos.toByteArray();
    char[] keyChars = keyTable.toCharArray();
    for (int i = 0; i < bs.length; i++) {
      // Byte i is XORed with key character i % keyChars.length, which wraps the key around when
      // the data is longer than the key. The cast keeps the low 8 bits.
      bs[i] = (byte) (bs[i] ^ keyChars[i % keyChars.length]);
    }
    return new String(bs);
  }
}
