package com.bytedance.sdk.openadsdk.multipro.aidl.b;

import com.google.android.gms.common.server._u6e2u6e0u6e2u6e7;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e4u6e7u6e3u6e2 {

  public static int seed = 0x230;

  public static int computeConstant() {
    // Returns 0xffffffb1 XORed with _u6e2u6e0u6e2u6e7._ۡۥۥۢ, so the high bits of that field come
    // out inverted.
    return 0xffffffb1 ^ _u6e2u6e0u6e2u6e7._ۡۥۥۢ;
  }

  public static int hashOf(Object o) {
    return o.hashCode();
  }

  /**
   * Produces len chars, each being src[start + i] ^ key truncated to 16 bits. If start + len
   * exceeds src.length, it throws ArrayIndexOutOfBoundsException.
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
    // Builds charTable with the hex digits 0 through e for value lookup. Builds keyTable from
    // Math.random digits XORed with i, so each call gets its own key.
    for (int i = 0; i < 15; i++) {
      charTable += Integer.toHexString(i);
      keyTable += (int) (Math.random() * 10) ^ i;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
    // Decodes one byte per character pair, as high nibble then low nibble. For example, "3a" gives
    // 58. An odd-length input throws at charAt(i + 1).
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
