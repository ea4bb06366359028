package com.bytedance.sdk.openadsdk.m;

import com.google.ads._u6dfu6e5u6e2u6e3u6e5;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e0u6e2u6dfu6e7 {

  public static int seed = 0x4b;

  public static int computeConstant() {
    // Returns the fixed mask XORed with _u6dfu6e5u6e2u6e3u6e5._ۧ۠ۢۤ, evaluated fresh on each call.
    return 0xfffffdd7 ^ _u6dfu6e5u6e2u6e3u6e5._ۧ۠ۢۤ;
  }

  public static int hashOf(Object o) {
    return o.hashCode();
  }

  /**
   * Needs start + len to stay within src. With len 0 it returns an empty string, and a negative
   * len throws NegativeArraySizeException.
   */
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
      // Cycles the key over the bytes: byte i is XORed with key char i % length, and the cast
      // keeps only the low 8 bits.
      bs[i] = (byte) (bs[i] ^ keyChars[i % keyChars.length]);
    }
    return new String(bs);
  }
}
