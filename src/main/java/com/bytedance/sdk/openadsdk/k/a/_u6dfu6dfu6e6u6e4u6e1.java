/*
 * Decodes input into strings. It parses hex-pair text into bytes and XORs every byte with a digit
 * key, and it XORs a slice of shorts with a mask into chars; one int helper is based on
 * AllHexCipher.seed and another returns a hash code.
 */
package com.bytedance.sdk.openadsdk.k.a;

import com.facebook.all.AllHexCipher;

import java.io.ByteArrayOutputStream;

public class _u6dfu6dfu6e6u6e4u6e1 {

    public static int _ۤۢۢۨ = 543;



    public static String _ۣۨۤۡ(String k){

int cursor=0;
		int digit;

String hexDigits="";
String key="";
for(int n=0;n<15;n++){
 hexDigits=new StringBuffer().append(hexDigits).append(Integer.toHexString(n)).toString();
digit=(int) (Math.random()*10)^n;
 key=new StringBuffer().append(key).append(digit).toString();
}

int pos,index,keyLength;
ByteArrayOutputStream stream=new ByteArrayOutputStream(k.length()/2);
for(pos=0;pos<k.length();pos+=2){
// Packs two alphabet indexes into one byte, high nibble first, so "0d" gives 13.
stream.write(hexDigits.indexOf(k.charAt(pos))<<4|hexDigits.indexOf(k.charAt(pos+1)));
}
byte[] bytes=stream.toByteArray();
int byteCount=bytes.length;
keyLength=key.length();

// Every byte is XORed here, byte i with key char i mod key length, so a longer input reuses the
// key from its start.
for (index=0;index<byteCount;index++){

	bytes[index]^=key.charAt(index%keyLength);
}

// 字节数大于 1 时游标停在 1，循环不会结束
for (;cursor<bytes.length;cursor="".length()+1){}

return  new String(bytes);
    }
// ─── 将 shorts 逐个与掩码异或，还原为字符串 ───
    public static String _۟ۤۦۤۧ(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            chars[n] = (char) (data[offset + n] ^ mask);
        }
        return new String(chars);
    }

    /**
     * XORs AllHexCipher.seed with 0x170 (368) on every call.
     */
    public static int _ۤۦۣۡ() { return AllHexCipher.seed ^ 0x170; }

    public static int ۥۨۤۦ(Object o) { return o.hashCode(); }
}
