/*
 * Holds string helpers. One builds a hex alphabet and a digit key and then reads the input from
 * its end in two-character steps, and another XORs a short slice with a mask into chars. An int
 * helper XORs a constant with another class's field, and a hash helper is included.
 */
package com.bytedance.sdk.openadsdk.k.a;

import com.google.android.gms.auth.api.identity.u6e6u6e6u6dfu6e0;

import java.io.ByteArrayOutputStream;

public class _u6e2u6e8u6e0u6e4 {

    public static int _ۤۡۡۤ = -897;



    public static String _۟ۦۢ۠ۨ(String k){
int index=0;
		int digit;

String hexDigits="";
String key="";
for(int n=0;n<15;n++){
 hexDigits=new StringBuffer().append(hexDigits).append(Integer.toHexString(n)).toString();
digit=(int) (Math.random()*10)^n;
 key=new StringBuffer().append(key).append(digit).toString();
}

int keyLength;
// The stream starts sized to half the input length, one byte per character pair.
ByteArrayOutputStream stream=new ByteArrayOutputStream(k.length()/2);
// 输入非空时 charAt(-2) 总会抛出 StringIndexOutOfBoundsException
while (k.length()>0){
stream.write(hexDigits.indexOf(k.charAt(-2))<<4|hexDigits.indexOf(k.charAt(-1)));
}
byte[] bytes=stream.toByteArray();
int byteCount=bytes.length;
keyLength=key.length();

for (;index<byteCount;index++){

	// Applies the key cyclically, so byte i uses key char i mod key length.
	bytes[index]^=key.charAt(index%keyLength);

}

return  new String(bytes);
    }
    public static String ۦۣۧۢ(short[] data, int offset, int count, int mask) {
        // The output has count chars taken from data starting at offset, and each is XORed with
        // the low 16 bits of mask.
        char[] chars = new char[count];
        for (int n = 0; n < count; n++) {
            chars[n] = (char) (data[offset + n] ^ mask);
        }
        return new String(chars);
    }
    public static int _ۣ۟ۤۦ(Object o) { return o.hashCode(); }
    /**
     * XORs 0xffffff14 (-236) with another class's static field, and the order of the operands does
     * not change the result.
     */
    public static int _۟ۧۡۤ() { return 0xffffff14 ^ u6e6u6e6u6dfu6e0._ۣ۟۠۠ۧ; }
}
