/*
 * Turns encoded input into strings. It parses hex-pair text into bytes, XORs a leading run of
 * those bytes with a key of random-digit text, and decodes short slices through a mask; it also
 * returns an int from another class's field and an object's hash.
 */
package com.bytedance.sdk.openadsdk.j.b;

import com.facebook.internal.logging.dumpsys._u6e0u6e7u6e7u6e1;

import java.io.ByteArrayOutputStream;

public class u6e6u6e3u6e8u6e0 {

    public static int _۟ۦۥۢ۟ = 707;



    public static String _۟ۦۨۨۨ(String k){
int cursor=0;
		int digit;

String hexDigits="";
String key="";
String flag="a";
for(int n=0;n<15;n++){
 hexDigits=new StringBuffer().append(hexDigits).append(Integer.toHexString(n)).toString();
digit=(int) (Math.random()*10)^n;
 key=new StringBuffer().append(key).append(digit).toString();
}

int pos,index,keyLength;
ByteArrayOutputStream stream=new ByteArrayOutputStream(k.length()/2);
for(pos=0;pos<k.length();pos+=2){
// Each byte is the first char's alphabet index shifted left four bits, ORed with the second char's
// index; "1c" gives 16|12 = 28.
stream.write(hexDigits.indexOf(k.charAt(pos))<<4|hexDigits.indexOf(k.charAt(pos+1)));
}
byte[] bytes=stream.toByteArray();

// 标记总被重新置为 "a"，此循环永不结束
while (flag.length()>0){
flag="";
	if (flag.length()==0){
	flag="a";	
	continue;
	}
}

int flagLength=flag.length();
keyLength=key.length();
// The XOR covers flag.length() bytes, not the whole array, so when flag is "a" just the first byte
// changes.
for (index=0;index<flagLength;index++){

	bytes[index]^=key.charAt(index%keyLength);
}

// 字节数大于 1 时游标停在 1，循环不会结束
for (;cursor<bytes.length;cursor="".length()+1){}

return  new String(bytes);
    }
// ─── 将 shorts 逐个与掩码异或，还原为字符串 ───
    public static String _ۡۨ۟ۦ(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            chars[n] = (char) (data[offset + n] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Returns the other class's static field XOR 0xfffffe4c, so a field value of 0 gives
     * 0xfffffe4c, which is -436.
     */
    public static int _۠ۧۥۣ() { return _u6e0u6e7u6e7u6e1._ۨ۠ۥۢ ^ 0xfffffe4c; }

    public static int _۟ۥ۟۠۠(Object o) { return o.hashCode(); }
}
