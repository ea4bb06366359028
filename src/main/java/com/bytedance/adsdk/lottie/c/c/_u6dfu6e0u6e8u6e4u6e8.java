package com.bytedance.adsdk.lottie.c.c;

import com.facebook.internal.logging.dumpsys._u6e0u6e7u6e7u6e1;

import java.io.ByteArrayOutputStream;

/**
 * Static helpers: a hex-and-XOR string decoder, a short-array decoder and a hashCode wrapper.
 */
public class _u6dfu6e0u6e8u6e4u6e8 {
    public static int _ۣۨۢۨ = 916;
    public static int _۟ۤۧۦۤ(){return 0xfffffc8b ^ _u6e0u6e7u6e7u6e1._ۨ۠ۥۢ;}

    public static String _ۣۢ۟ۤ(String encodedHex) {
        String HEX = "";
        String xor = "";
        // hex alphabet "0".."e" and a key of random digits
        for (int i = 0; i < 15; i++) {
            HEX += Integer.toHexString(i);
            // A digit XOR i lies in 0..15 and is appended in decimal (7 ^ 9 adds "14"), so the key
            // holds 15 to 30 characters.
            xor += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encodedHex.length() / 2);
        for (int i = 0; i < encodedHex.length(); i += 2) {
            // Each pair gives one byte, e.g. "a3" is 10 << 4 | 3 = 163; an odd length throws on
            // the last charAt.
            int n = (HEX.indexOf(encodedHex.charAt(i)) << 4) | HEX.indexOf(encodedHex.charAt(i + 1));
            out.write(n);
        }
        byte[] bytesMod3 = out.toByteArray();
        for (int i = 0, len = bytesMod3.length, l2 = xor.length(); i < len; i++) {
            bytesMod3[i] ^= xor.charAt(i % l2);
        }
        // never ends once the array holds more than one byte
        for (int i = 0; i < bytesMod3.length; i = "".length() + 1) { }
        return new String(bytesMod3);
    }

    public static String _۟ۢۦۣۥ(short[] u, int off, int len, int k){
        char[] a=new char[len];
        // Reads u[off] through u[off+len-1]; e.g. 0x48 ^ 0x20 gives 'h'.
        for(int i=0;i<len;i++){ a[i]=(char)((u[off+i]&0xFFFF)^k);}
        return new String(a);
    }

    public static int _ۡۦۣۢ(Object ref){ return ref.hashCode(); }
}
