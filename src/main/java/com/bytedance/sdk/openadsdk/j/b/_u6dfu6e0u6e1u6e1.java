/*
 * Converts encoded input into strings. Hex-pair text is parsed into bytes, XORed against a digit
 * key and built into a string, and short arrays are XORed with a mask into chars; two small
 * helpers return ints.
 */
package com.bytedance.sdk.openadsdk.j.b;


import java.io.ByteArrayOutputStream;

public class _u6dfu6e0u6e1u6e1 {

    public static int ۥۣ۠ۡ = -653;



    public static String _ۢۡۦۣ(String k){

int index=0;
		int digit;

String hexDigits="";
String key="";
// Fills two strings in step: the lookup alphabet gets the hex text of 0 to 14, and the key gets,
// at each step, a random digit XORed with the step index, appended as decimal text.
for(int n=0;n<15;n++){
 hexDigits=new StringBuffer().append(hexDigits).append(Integer.toHexString(n)).toString();
digit=(int) (Math.random()*10)^n;
 key=new StringBuffer().append(key).append(digit).toString();
}
// 字母表不会变空，此循环永不结束
while (hexDigits.length()>0){}

int pos,keyLength;
ByteArrayOutputStream stream=new ByteArrayOutputStream(k.length()/2);
// Each character pair gives one byte, with the first character's alphabet index as the high nibble
// and the second's as the low nibble, so "a3" gives 10<<4|3 = 163.
for(pos=0;pos<k.length();pos+=2){
stream.write(hexDigits.indexOf(k.charAt(pos))<<4|hexDigits.indexOf(k.charAt(pos+1)));
}
byte[] bytes=stream.toByteArray();
int byteCount=bytes.length;
keyLength=key.length();

for (;index<byteCount;index++){

	// The key repeats, so byte i uses key char i mod key length.
	bytes[index]^=key.charAt(index%keyLength);

}

return  new String(bytes);
    }
// ─── 将 shorts 逐个与掩码异或，还原为字符串 ───
    public static String _۟ۤۢ۠۠(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            chars[n] = (char) (data[offset + n] ^ mask);
        }
        return new String(chars);
    }

    public static int _۟ۡۢۥۤ() { return u6e6u6e3u6e8u6e0._۟ۦۥۢ۟ ^ 0x8c; }

    public static int ۦ۠ۦۨ(Object o) { return o.hashCode(); }
}
