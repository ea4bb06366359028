/*
 * Builds strings from encoded input. Hex-pair text becomes bytes, and only a leading run of them
 * is XORed with a digit key before the string is built; masked short slices become chars. An int
 * is derived from SecureStringsCodec.SEED, and a hash helper is also provided.
 */
package com.bytedance.sdk.openadsdk.j.b;

import com.bytedance.sdk.openadsdk.core.secure.util.SecureStringsCodec;

import java.io.ByteArrayOutputStream;

public class u6e6u6e2u6e8u6e5 {

    public static int _۟ۢۡ۟ۦ = 989;



    public static String _۟ۥۤۢ(String k){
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
// The stream starts sized to half the input length, one byte per hex pair.
ByteArrayOutputStream stream=new ByteArrayOutputStream(k.length()/2);
for(pos=0;pos<k.length();pos+=2){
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
// Only the first flagLength bytes are XORed, so when flag is "a" only byte 0 changes, and bytes
// must hold at least that many entries.
for (index=0;index<flagLength;index++){

	bytes[index]^=key.charAt(index%keyLength);
}

// 字节数大于 1 时游标停在 1，循环不会结束
for (;cursor<bytes.length;cursor="".length()+1){}

return  new String(bytes);
    }
// ─── 将 shorts 逐个与掩码异或，还原为字符串 ───
    public static String _ۣۣۡ(short[] data, int offset, int count, int mask) {
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            chars[n] = (char) (data[offset + n] ^ mask);
        }
        return new String(chars);
    }

    /**
     * XORs the shared seed with 0x3f5 on each call, so the result follows any change to that
     * field.
     */
    public static int _۟۟ۦۡۢ() { return SecureStringsCodec.SEED ^ 0x3f5; }

    public static int _ۣ۟ۦۧۧ(Object o) { return o.hashCode(); }
}
