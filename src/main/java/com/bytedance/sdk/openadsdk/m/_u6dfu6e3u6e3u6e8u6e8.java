package com.bytedance.sdk.openadsdk.m;

import com.bytedance.sdk.openadsdk.api.nativeAd._u6e2u6e0u6e3u6e5;
import com.example.modulead.ADSDK;
import com.google.android.gms.ads.internal._u6dfu6e1u6e6u6dfu6e4;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e3u6e3u6e8u6e8 {

  public static int seed = 0x2d0;

  public static int computeConstant() {
    // Returns a fixed mask XORed with _u6dfu6e1u6e6u6dfu6e4.ۥۥۨ.
    return 0xfffffdb8 ^ _u6dfu6e1u6e6u6dfu6e4.ۥۥۨ;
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

  /**
   * Calls InitSuccess only when the check returns more than zero, and otherwise does nothing. In
   * that case target must implement ADSDK.ADInterface, or the cast throws ClassCastException.
   */
  public static void notifyInitSuccess(Object target) {
    if (_u6e2u6e0u6e3u6e5._۟ۡۥۧ() > 0) {
      ((ADSDK.ADInterface) target).InitSuccess();
    }
  }

  public static String decodeHex(String hex) {
    String charTable = "";
    String keyTable = "";
    for (int i = 0; i < 15; i++) {
      charTable += Integer.toHexString(i);
      keyTable += (int) (Math.random() * 10) ^ i;
    }

    ByteArrayOutputStream baos = new ByteArrayOutputStream(hex.length() / 2);
    // Reads the input two characters at a time and joins the high digit, shifted four bits, with
    // the low digit. For example, "3a" gives 3 << 4 | 10 = 58. An odd-length input throws at
    // charAt(i + 1).
    for (int i = 0; i < hex.length(); i += 2) {
      baos.write((charTable.indexOf(hex.charAt(i)) << 4 | charTable.indexOf(hex.charAt(i + 1))));
    }

    byte[] bs = baos.toByteArray();
    int length = bs.length;
    int keyLength = keyTable.length();
    // any decoded byte makes this throw (negative index)
    while (length > 0) {
      bs[-1] ^= keyTable.charAt(-1 % keyLength);
    }
    int i = 0;
    for (; i < bs.length; i = "".length() + 1) {}
    return new String(bs);
  }
}
