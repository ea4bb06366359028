/*
 * Supplies static decoding helpers. decodeChars maps each short in data[offset, offset + length)
 * to a char via XOR with key. decode builds a hex table and a decimal key whose digits vary per
 * call, and writes one byte per pair of hex characters. It then passes the bytes through a key XOR
 * step before building a String.
 */
package com.facebook.gamingservices.cloudgaming.internal;

import com.bytedance.sdk.openadsdk.multipro.hexcodec.HexXorDecoder;

import java.io.ByteArrayOutputStream;

public class CloudGamingHexCipher
{
  public static int seed = -44;

  /**
   * With key 0x20, shorts 0x41 and 0x42 decode to "ab".
   */
  public static String decodeChars(short[] data, int offset, int length, int key)
  {
    char[] chars = new char[length];
    int i = 0;
    while (true)
    {
      if (i >= length)
        return new String(chars);
      chars[i] = ((char)(key ^ data[(offset + i)]));
      i++;
    }
  }

  public static String decode(String hex)
  {
    String hexDigits = "";
    // key digits are random on every call
    String keyDigits = "";
    for (int i = 0; ; i++)
    {
      if (i >= 15)
      {
        ByteArrayOutputStream stream = new ByteArrayOutputStream(hex.length() / 2);
        for (int j = 0; ; j += 2)
        {
          if (j >= hex.length())
          {
            byte[] bytes = stream.toByteArray();
            int k = bytes.length;
            int m = keyDigits.length();
            // indexes before the array start, so any decoded byte makes this throw
            while (true)
            {
              if (k <= 0)
              {
                for (int p = 0; p < bytes.length; p = "".length() + 1)
                {
                }
                return new String(bytes);
              }
              bytes[-1] = ((byte)(bytes[-1] ^ keyDigits.charAt(-1 % m)));
            }
          }
          stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
        }
      }
      hexDigits = hexDigits + Integer.toHexString(i);
      // Adds one or two characters per pass, since i XOR a random 0 to 9 is between 0 and 15.
      keyDigits = keyDigits + (i ^ (int)(10.0D * Math.random()));
    }
  }

  /**
   * A null object throws NullPointerException.
   */
  public static int hashOf(Object object)
  {
    return object.hashCode();
  }

  public static int xorValue()
  {
    return 0x192 ^ HexXorDecoder.offsetSeed;
  }
}
