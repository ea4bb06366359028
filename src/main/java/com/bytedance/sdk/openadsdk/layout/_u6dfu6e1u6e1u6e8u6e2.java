package com.bytedance.sdk.openadsdk.layout;

import com.google.android.gms.ads.internal.client._u6e3u6e8u6dfu6e8;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e1u6e1u6e8u6e2 {

  public static int seed = -0xb;

  public static int computeConstant() {
    // Returns a fixed mask XORed with _u6e3u6e8u6dfu6e8._۠ۦۥۤ. The field is read again on every
    // call.
    return 0x366 ^ _u6e3u6e8u6dfu6e8._۠ۦۥۤ;
  }

  public static int hashOf(Object o) {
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
    // Fills charTable with the hex digits 0 through e, so that indexOf gives a digit's value.
    // Fills keyTable with random digits XORed with the index. For example, 9 ^ 12 gives 5 and 3 ^
    // 12 gives 15, so an entry can be one or two characters long.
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
