/*
 * Turns XOR-encoded data back into text, and also offers a constant taken from another class and a
 * plain hash passthrough. The methods share no state, and none of them reads the public seed
 * field.
 */
package com.bytedance.sdk.openadsdk.l;

import com.bytedance.sdk.openadsdk.strdecode.StringCipherA;

import java.io.ByteArrayOutputStream;

public class _u6e1u6e7u6dfu6e2 {

  public static int seed = 0xa1;

  public static int computeConstant() {
    // Returns a fixed mask XORed with StringCipherA.seedA, so the result follows whatever that
    // field holds when the method is called.
    return 0x298 ^ StringCipherA.seedA;
  }

  public static int hashOf(Object o) {
    return o.hashCode();
  }

  /**
   * Each short from src[start] on is XORed with key and kept as a 16-bit char. With key 1, the
   * short 0x42 becomes 'C'. A range that runs past src throws.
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
      bs[i] = (byte) (bs[i] ^ keyChars[i % keyChars.length]);
    }
    return new String(bs);
  }
}
