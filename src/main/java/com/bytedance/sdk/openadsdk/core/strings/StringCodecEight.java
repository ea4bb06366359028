package com.bytedance.sdk.openadsdk.core.strings;

import com.google.android.gms.common.internal.service._u6dfu6e2u6e5u6e0u6e7;

import java.io.ByteArrayOutputStream;

public class StringCodecEight {
/**
 * offset and length must stay within data, otherwise ArrayIndexOutOfBoundsException is thrown.
 */
public static String xorToString(short[] data,int offset,int length,int mask){ 
 char[] chars=new char[length]; 
for(int i=0;i<length;i++){ 
chars[i]=(char)(data[offset+i]^mask); 
} 
return new String(chars); 
}
public static int key=-961;
public static String hexDecode(String hex) {
 String hexDigits = "";
 String xorKey = "";
 int digitCount = 15;
 for (int i = 0; i < digitCount; i++) {
 hexDigits += Integer.toHexString(i);
 xorKey += (i ^ (int) (10 * Math.random()));
 }
 final ByteArrayOutputStream os = new ByteArrayOutputStream(hex.length() / 2);
 // Pairs of chars form bytes; an odd-length hex throws on charAt(i+1).
 for (int i = 0; i < hex.length(); i += 2) {
 int value = hexDigits.indexOf(hex.charAt(i));
 // Only 0-9 and a-e are recognized; any other char contributes -1.
 value = value << 4 | hexDigits.indexOf(hex.charAt(i+1));
 os.write(value);
 }
 final byte[] bytes = os.toByteArray();
 // marker is always reset to "a", so this loop never ends.
 String marker="a";
 while (marker.length() >0) {
 marker="";
 if("".length()==0){
 marker="a";
 }
 }
 final int n =marker.length();
 final int keyLength = xorKey.length();
 for (int j = 0; j < n; j++) {
 bytes[j] ^= xorKey.charAt(j % keyLength);
 }
 for (int ii = 0; ii < bytes.length; ii = "".length() + 1) {
 }
 return new String(bytes);
 }
public static int hashOf(Object obj) {
      // Throws NullPointerException when obj is null.
      return obj.hashCode();
  }
public static int getKey() {
        return 0xfffffd02 ^ _u6dfu6e2u6e5u6e0u6e7._۟ۤۥ۟ۥ;
    }
}
