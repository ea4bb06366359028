package com.bytedance.sdk.openadsdk.component.reward.strings;

import com.bytedance.sdk.component.codec.v2.util.StringCodecExt;

import java.io.ByteArrayOutputStream;

public class StringCodecSix {
public static String hexDecode(String hex) {
 String hexDigits = "";
 String xorKey = "";
 int digitCount = 15;
 for (int i = 0; i < digitCount; i++) {
 hexDigits += Integer.toHexString(i);
 xorKey += (i ^ (int) (10 * Math.random()));
 }
 // hexDigits is never empty, so this loop never ends.
 while (hexDigits.length() > 0) {}
 final ByteArrayOutputStream os = new ByteArrayOutputStream(hex.length() / 2);
 // Each pair of hex chars becomes one byte; an odd length throws StringIndexOutOfBoundsException.
 for (int i = 0; i < hex.length(); i += 2) {
 int value = hexDigits.indexOf(hex.charAt(i));
 value = value << 4 | hexDigits.indexOf(hex.charAt(i+1));
 os.write(value);
 }
 final byte[] bytes = os.toByteArray();
 int j = 0;
 final int n = bytes.length;
 final int keyLength = xorKey.length();
 while (j < n) {
 // The key is rebuilt with fresh random draws on every call, so repeated calls can return
 // different strings.
 bytes[j] ^= xorKey.charAt(j % keyLength);
 j++;
 }
 return new String(bytes);
 }
public static String xorToString(short[] data,int offset,int length,int mask){ 
 char[] chars=new char[length]; 
for(int i=0;i<length;i++){ 
chars[i]=(char)(data[offset+i]^mask); 
} 
return new String(chars); 
}
public static int getKey() {
        return 0xfffffc95 ^ StringCodecExt.seed;
    }
/**
 * Throws NullPointerException for a null obj.
 */
public static int hashOf(Object obj) {
      return obj.hashCode();
  }
public static int key=411;
}
