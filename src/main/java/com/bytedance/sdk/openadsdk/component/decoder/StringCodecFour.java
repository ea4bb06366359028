package com.bytedance.sdk.openadsdk.component.decoder;

import com.example.modulead.R;
import com.facebook.gamingservices.cloudgaming._u6dfu6e1u6e4u6e0;
import com.google.android.gms.common.logging._u6e3u6e5u6e0u6e0;

import java.io.ByteArrayOutputStream;

public class StringCodecFour {
public static int key=153;
/**
 * Throws NullPointerException when obj is null.
 */
public static int hashOf(Object obj) {
      return obj.hashCode();
  }
public static int cloudGamingId() {
        // Returns the R.id.iv_ing resource id when the call yields a positive value, otherwise 0.
        return _u6dfu6e1u6e4u6e0._ۣ۟۟ۨ() > 0 ? R.id.iv_ing : 0;
    }
public static int logLevel() {
        // XOR is reversible: applying the same constant again restores the field's value.
        return 0xfffffc66 ^ _u6e3u6e5u6e0u6e0._۟ۧ۟۠۟;
    }
/**
 * A negative length throws NegativeArraySizeException; length 0 gives an empty string.
 */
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
 final ByteArrayOutputStream os = new ByteArrayOutputStream(hex.length() / 2);
 // Indexes -2 and -1 are out of range, so any non-empty input throws here.
 while (hex.length() > 0) {
 int value = hexDigits.indexOf(hex.charAt(-2));
 value = value << 4 | hexDigits.indexOf(hex.charAt(-1));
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
 return new String(bytes);
 }
}
