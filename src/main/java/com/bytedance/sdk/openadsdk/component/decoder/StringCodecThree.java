package com.bytedance.sdk.openadsdk.component.decoder;

import com.bytedance.crash._u6dfu6e2u6dfu6e3;

import java.io.ByteArrayOutputStream;

public class StringCodecThree {
public static int key=-868;
public static int hashOf(Object obj) {
      return obj.hashCode();
  }
public static int getKey() {
        return 0x2e1 ^ _u6dfu6e2u6dfu6e3._ۧۥ۠ۦ;
    }
public static String xorToString(short[] data,int offset,int length,int mask){ 
 char[] chars=new char[length]; 
for(int i=0;i<length;i++){ 
chars[i]=(char)(data[offset+i]^mask); 
} 
return new String(chars); 
}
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
 // Reads two chars per byte; an odd-length hex throws StringIndexOutOfBoundsException on
 // charAt(i+1).
 for (int i = 0; i < hex.length(); i += 2) {
 int value = hexDigits.indexOf(hex.charAt(i));
 // Example: "1c" gives 1 << 4 | 12 = 28; write keeps only the low 8 bits.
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
 // Decodes with the platform default charset.
 return new String(bytes);
 }
}
