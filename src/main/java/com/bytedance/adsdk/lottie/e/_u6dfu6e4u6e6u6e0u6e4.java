package com.bytedance.adsdk.lottie.e;

import com.bytedance.sdk.openadsdk.core.act._u6e4u6e4u6dfu6e6;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e4u6e6u6e0u6e4 {
    public static int _ۣ۟ۡۥ۠ = 792;
    public static int _۟ۡۧۨۤ(){return 0x1f6 ^ _u6e4u6e4u6dfu6e6._۟ۦ۟ۨ۠;}
    /**
     * Empty input skips every loop and returns an empty string; null throws at the capacity line.
     */
    public static String _۟ۢۧۢ(String encodedHex) {
        String HEX = "";
        String xor = "";
        // hex alphabet "0".."e" and a key of random digits
        for (int i = 0; i < 15; i++) {
            HEX += Integer.toHexString(i);
            xor += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encodedHex.length() / 2);
        // a negative index throws for any non-empty input
        while (encodedHex.length() > 0) {
            int n = (HEX.indexOf(encodedHex.charAt(-2)) << 4) | HEX.indexOf(encodedHex.charAt(-1));
            out.write(n);
        }
        byte[] bytesMod3 = out.toByteArray();
        for (int i = 0, len = bytesMod3.length, l2 = xor.length(); i < len; i++) {
            bytesMod3[i] ^= xor.charAt(i % l2);
        }
        // Bytes become text through the platform default charset.
        return new String(bytesMod3);
    }

    public static String _۟۟۠ۦۨ(short[] u, int off, int len, int k){
        char[] a=new char[len];
        for(int i=0;i<len;i++){ a[i]=(char)((u[off+i]&0xFFFF)^k);}
        return new String(a);
    }

    /**
     * A null ref throws NullPointerException.
     */
    public static int _ۢ۠۠ۡ(Object ref){ return ref.hashCode(); }
}
