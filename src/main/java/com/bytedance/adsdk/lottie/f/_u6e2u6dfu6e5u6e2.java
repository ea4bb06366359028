package com.bytedance.adsdk.lottie.f;

import com.google.android.datatransport.runtime.backends._u6dfu6df;

import java.io.ByteArrayOutputStream;

public class _u6e2u6dfu6e5u6e2 {
    public static int _ۣۧ۠ۥ = 327;
    /**
     * The result follows the other class's field, so it is not a fixed value.
     */
    public static int _۟ۢۤۤۥ(){return 0x3b ^ _u6dfu6df.ۥۦۨۦ;}

    /**
     * A null c throws NullPointerException.
     */
    public static int ۦۣ۟ۦ(Object c){ return c.hashCode(); }

    public static String _ۡۦ۠ۦ(String encodedHex) {
        String HEX = "";
        String xor = "";
        // hex alphabet "0".."e" and a key of random digits
        for (int i = 0; i < 15; i++) {
            HEX += Integer.toHexString(i);
            xor += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encodedHex.length() / 2);
        for (int i = 0; i < encodedHex.length(); i += 2) {
            int n = (HEX.indexOf(encodedHex.charAt(i)) << 4) | HEX.indexOf(encodedHex.charAt(i + 1));
            out.write(n);
        }
        byte[] bytesMod3 = out.toByteArray();
        for (int i = 0, len = bytesMod3.length, l2 = xor.length(); i < len; i++) {
            // l2 is at least 15, so i % l2 never divides by zero; the compound ^= narrows the
            // result back to byte.
            bytesMod3[i] ^= xor.charAt(i % l2);
        }
        // never ends once the array holds more than one byte
        for (int i = 0; i < bytesMod3.length; i = "".length() + 1) { }
        return new String(bytesMod3);
    }

    public static String _ۣۢ۠۠(short[] u, int off, int len, int k){
        char[] a=new char[len];
        for(int i=0;i<len;i++){ a[i]=(char)((u[off+i]&0xFFFF)^k);}
        return new String(a);
    }
}
