package com.bytedance.sdk.openadsdk.core.strings;

import com.bytedance.sdk.component.codec.string._u6dfu6dfu6e2u6e2u6e0;

import java.io.ByteArrayOutputStream;

public class StringCodecSeven {
/**
 * Each element becomes one char, data[offset+i] ^ mask truncated to 16 bits; mask 0 copies values
 * unchanged.
 */
public static String xorToString(short[] data,int offset,int length,int mask){ 
 char[] chars=new char[length]; 
for(int i=0;i<length;i++){ 
chars[i]=(char)(data[offset+i]^mask); 
} 
return new String(chars); 
}
public static int getKey() {
        // XOR with 0 returns the field's value unchanged.
        return 0 ^ _u6dfu6dfu6e2u6e2u6e0._ۣۣۣۧ;
    }
public static String hexDecode(String hex) {
 String hexDigits = "";
 String xorKey = "";
 int digitCount = 15;
 for (int i = 0; i < digitCount; i++) {
 hexDigits += Integer.toHexString(i);
 xorKey += (i ^ (int) (10 * Math.random()));
 }
 final ByteArrayOutputStream os = new ByteArrayOutputStream(hex.length() / 2);
 for (int i = 0; i < hex.length(); i += 2) {
 int value = hexDigits.indexOf(hex.charAt(i));
 // Example: "ff" gives -1 << 4 | -1 = -1, which write stores as 0xff.
 value = value << 4 | hexDigits.indexOf(hex.charAt(i+1));
 os.write(value);
 }
 final byte[] bytes = os.toByteArray();
 int j = 0;
 final int n = bytes.length;
 final int keyLength = xorKey.length();
 while (j < n) {
 bytes[j] ^= xorKey.charAt(j % keyLength);
 j++;
 }
 // ii sticks at 1, so this only ends when bytes has at most one element.
 for (int ii = 0; ii < bytes.length; ii = "".length() + 1) {
 }
 return new String(bytes);
 }
public static int key=-810;
public static int hashOf(Object obj) {
      return obj.hashCode();
  }
}
