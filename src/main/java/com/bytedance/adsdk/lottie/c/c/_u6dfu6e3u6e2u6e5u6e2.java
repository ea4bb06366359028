package com.bytedance.adsdk.lottie.c.c;

import com.google.ads._u6dfu6e5u6e2u6e3u6e5;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e3u6e2u6e5u6e2 {
    public static int _۟۠ۧۥۡ = 696;
    public static int _ۡ۠ۦۨ(){return 0xfffffdae ^ _u6dfu6e5u6e2u6e3u6e5._ۧ۠ۢۤ;}
    /**
     * Null input throws NullPointerException when the capacity is computed; empty input skips
     * every loop and returns an empty string.
     */
    public static String _ۢۥۣۡ(String encodedHex) {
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
            // Each byte is XORed with a key character code, '0' to '9', cycling every l2
            // characters.
            bytesMod3[i] ^= xor.charAt(i % l2);
        }
        return new String(bytesMod3);
    }

    public static String _ۤۢ۟ۦ(short[] u, int off, int len, int k){
        char[] a=new char[len];
        // The char cast keeps only the low 16 bits of the XOR, so bits of k above 16 are dropped.
        for(int i=0;i<len;i++){ a[i]=(char)((u[off+i]&0xFFFF)^k);}
        return new String(a);
    }

    public static int _ۣ۠ۢۧ(Object ref){ return ref.hashCode(); }
}
