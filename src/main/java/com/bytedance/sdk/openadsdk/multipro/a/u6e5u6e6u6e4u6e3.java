package com.bytedance.sdk.openadsdk.multipro.a;

import com.facebook.appevents.codeless._u6e1u6e0u6e2;

import java.io.ByteArrayOutputStream;

public class u6e5u6e6u6e4u6e3 {

  public static int seed = 0x220;

  public static int computeConstant() {
    // Returns 0x1a5 XORed with _u6e1u6e0u6e2._ۨۧۧ۟, read at call time.
    return 0x1a5 ^ _u6e1u6e0u6e2._ۨۧۧ۟;
  }

  public static int hashOf(Object o) {
    return o.hashCode();
  }

  /**
   * XORs each short in the window src[start, start + len) with key and takes it as a char. With
   * key 0x20, the short 0x41 yields 'a'.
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
    // Builds two tables. charTable holds the hex digits 0 through e, which indexOf maps to values.
    // keyTable is built from random digits XORed with the loop index, so the key is different on
    // every call.
    for (int i = 0; i < 15; i++) {
      charTable += Integer.toHexString(i);
      keyTable += (int) (Math.random() * 10) ^ i;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
    // Combines each character pair as high nibble and low nibble. For example, "1f" gives 1 << 4 |
    // indexOf('f'). A character not in the table makes indexOf return -1.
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
