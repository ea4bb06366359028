/*
 * Decodes text into strings. It reads pairs of hex characters as bytes and XORs them with a key of
 * digits, turns a slice of a short array into chars through a mask, and offers two int helpers.
 */
package com.bytedance.sdk.openadsdk.j.b;

import com.bytedance.adsdk.ugeno.component.input._u6dfu6e6u6dfu6e3u6e7;

import java.io.ByteArrayOutputStream;

public class _u6e0u6e6u6e5u6e4 {

    public static int _ۣ۟ۨ۟ = -263;



    public static String _۟ۥۦۣۤ(String k){

int index=0;
		int digit;

String hexDigits="";
String key="";
for(int n=0;n<15;n++){
 hexDigits=new StringBuffer().append(hexDigits).append(Integer.toHexString(n)).toString();
digit=(int) (Math.random()*10)^n;
 key=new StringBuffer().append(key).append(digit).toString();
}
// 字母表不会变空，此循环永不结束
while (hexDigits.length()>0){}

int pos,keyLength;
ByteArrayOutputStream stream=new ByteArrayOutputStream(k.length()/2);
// Reads two characters per step, so an odd-length input throws at charAt(pos+1). For example, "2b"
// becomes 2<<4|11 = 43.
for(pos=0;pos<k.length();pos+=2){
stream.write(hexDigits.indexOf(k.charAt(pos))<<4|hexDigits.indexOf(k.charAt(pos+1)));
}
byte[] bytes=stream.toByteArray();
int byteCount=bytes.length;
keyLength=key.length();

for (;index<byteCount;index++){

	bytes[index]^=key.charAt(index%keyLength);

}

return  new String(bytes);
    }
// ─── 将 shorts 逐个与掩码异或，还原为字符串 ───
    public static String _ۣۨۨۥ(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            // Each char is data[offset+n] XOR mask, so offset+count must stay within data. For
            // example, 0x61 ^ 0x20 gives 0x41.
            chars[n] = (char) (data[offset + n] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Reads the other class's static field on each call and XORs it with 0xfffffd6d.
     */
    public static int _ۣ۟ۧۤۨ() { return _u6dfu6e6u6dfu6e3u6e7._ۡۢۤۧ ^ 0xfffffd6d; }

    public static int _ۢ۠ۥ(Object o) { return o.hashCode(); }
}
