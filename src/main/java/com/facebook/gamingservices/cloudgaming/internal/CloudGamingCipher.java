/*
 * Decodes text in two ways. decodeChars XORs length shorts from data, starting at offset, with key
 * and returns them as a String. decode derives a hex digit table and a random decimal key, folds
 * hex pairs into bytes, XORs each byte with the key cyclically and builds a String from the
 * result.
 */
package com.facebook.gamingservices.cloudgaming.internal;

import com.bytedance.adsdk.ugeno.component.scroll.ScrollConstants;

import java.io.ByteArrayOutputStream;

public class CloudGamingCipher
{
  public static int seed = -927;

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
    // The loop runs fifteen times to fill both tables, then the i >= 15 branch does all the
    // decoding and returns from inside it.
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
            for (int n = 0; ; n++)
            {
              if (n >= k)
              {
                // never ends once more than one byte was decoded
                for (int p = 0; p < bytes.length; p = "".length() + 1)
                {
                }
                return new String(bytes);
              }
              bytes[n] = ((byte)(bytes[n] ^ keyDigits.charAt(n % m)));
            }
          }
          // "2b" gives 2 << 4 | 11 = 43, written as one byte.
          stream.write(hexDigits.indexOf(hex.charAt(j)) << 4 | hexDigits.indexOf(hex.charAt(j + 1)));
        }
      }
      hexDigits = hexDigits + Integer.toHexString(i);
      keyDigits = keyDigits + (i ^ (int)(10.0D * Math.random()));
    }
  }

  public static int xorValue()
  {
    return 0xFFFFFF78 ^ ScrollConstants.scrollMask;
  }

  public static int hashOf(Object object)
  {
    return object.hashCode();
  }
}
