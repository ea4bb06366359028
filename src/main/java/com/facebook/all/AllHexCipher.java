/*
 * String helpers whose only shared state is a public int field. decodeChars rebuilds characters by
 * XORing a slice of shorts with a key. decode builds the digit table "0123456789abcde" and a
 * random key of decimal digits, converts hex character pairs into bytes in a stream, then applies
 * the key to them.
 */
package com.facebook.all;

import com.bytedance.sdk.openadsdk.component.ComponentFlags;

import java.io.ByteArrayOutputStream;

public class AllHexCipher
{
  public static int seed = -160;

  public static String decodeChars(short[] data, int offset, int length, int key)
  {
    char[] chars = new char[length];
    int i = 0;
    while (true)
    {
      if (i >= length)
        return new String(chars);
      // Reads data[offset] through data[offset + length - 1], so that whole range must exist.
      chars[i] = ((char)(key ^ data[(offset + i)]));
      i++;
    }
  }

  public static int xorValue()
  {
    return 0x1F7 ^ ComponentFlags.flags;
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
          // An odd-length input throws at charAt(j + 1), and a character absent from the table
          // gives -1 from indexOf.
          stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
        }
      }
      hexDigits = hexDigits + Integer.toHexString(i);
      keyDigits = keyDigits + (i ^ (int)(10.0D * Math.random()));
    }
  }

  public static int hashOf(Object object)
  {
    return object.hashCode();
  }
}
