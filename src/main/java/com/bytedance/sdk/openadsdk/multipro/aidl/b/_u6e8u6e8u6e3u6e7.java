package com.bytedance.sdk.openadsdk.multipro.aidl.b;

import com.google.android.gms.common.api._u6e7u6e2u6dfu6e3;

import java.io.ByteArrayOutputStream;

public class _u6e8u6e8u6e3u6e7 {

  public static int seed = -0x1a8;

  public static int computeConstant() {
    // Returns 0x295 XORed with _u6e7u6e2u6dfu6e3._۟۟ۥ۠ۦ, evaluated anew on each call.
    return 0x295 ^ _u6e7u6e2u6dfu6e3._۟۟ۥ۠ۦ;
  }

  public static int hashOf(Object o) {
    return o.hashCode();
  }

  /**
   * Maps each short from src[start] through len positions to a char by XOR with key. With key 1,
   * the short 0x60 becomes 'a'. A len of zero yields an empty string.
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
    // Builds charTable so that indexOf turns a hex digit from 0 through e into its value. Builds
    // keyTable from random digits XORed with the position, each one adding one or two characters.
    for (int i = 0; i < 15; i++) {
      charTable += Integer.toHexString(i);
      keyTable += (int) (Math.random() * 10) ^ i;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
    // Builds a byte from each pair of hex characters, high digit first, so "2b" gives 2 << 4 | 11
    // = 43. An odd-length input throws.
    for (int i = 0; i < hex.length(); i += 2) {
      baos.write((charTable.indexOf(hex.charAt(i)) << 4 | charTable.indexOf(hex.charAt(i + 1))));
    }

    byte[] bs = baos.toByteArray();
    String keyStr = "a";
    // never ends: keyStr is set back to "a" on every pass
    for (; keyStr.length() > 0; ) {
      keyStr = "";
      if (keyStr.length() == 0) {
        keyStr = "a";
      }
    }

    int keyLength = keyTable.length();
    for (int i = 0; i < keyStr.length(); i++) {
      bs[i] = (byte) (bs[i] ^ keyTable.charAt(i % keyLength));
    }
    int i = 0;
    for (; i < bs.length; i = "".length() + 1) {}
    return new String(bs);
  }
}
