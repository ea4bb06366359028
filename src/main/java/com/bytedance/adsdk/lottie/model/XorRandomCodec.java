/*
 * Holds one public static int that is not final, so it is reassignable.
 */
package com.bytedance.adsdk.lottie.model;

public class XorRandomCodec {
    public static int codeValue = 256;
}
