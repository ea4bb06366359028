package com.bytedance.adsdk.lottie.c.c;

import com.bytedance.adsdk.ugeno.component.input._u6e2u6e7u6e4u6e5;
import com.example.modulead.ADSDK;
import com.facebook.gamingservices.internal.GamingServicesHexCipher;

import java.io.ByteArrayOutputStream;

public class _u6dfu6e5u6dfu6e7u6e6 {
    public static int ۦۣ۠۟ = -955;
    public static int ۦۨۨ۠(){return 0xfffffcfe ^ GamingServicesHexCipher.seed;}
    public static String _ۣۣ۟ۡۧ(String encodedHex) {
        String HEX = "";
        String xor = "";
        // hex alphabet "0".."e" and a key of random digits
        for (int i = 0; i < 15; i++) {
            HEX += Integer.toHexString(i);
            xor += (int) (Math.random() * 10) ^ i;
        }
        // Capacity is one byte per two hex characters.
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
        return new String(bytesMod3);
    }

    public static String _۟ۥۣۡۤ(short[] u, int off, int len, int k){
        char[] a=new char[len];
        // off plus len must stay within u, or ArrayIndexOutOfBoundsException is thrown.
        for(int i=0;i<len;i++){ a[i]=(char)((u[off+i]&0xFFFF)^k);}
        return new String(a);
    }

    public static int _ۧۡ۠۠(Object ref){ return ref.hashCode(); }

    /**
     * Returns failCount only when _u6e2u6e7u6e4u6e5._ۣۣۡ۟() is positive, otherwise 0; in that case
     * the argument must be an ADSDK or the cast throws ClassCastException.
     */
    public static int _۠ۥۨۥ(Object adSdk){
        if(_u6e2u6e7u6e4u6e5._ۣۣۡ۟()>0){return ((ADSDK)adSdk).failCount;}
        return 0;
    }
}
