/*
 * Holds one public static int named API_XOR_KEY that is not final.
 */
package com.bytedance.sdk.openadsdk.api;

public class ApiXorKeyConstants {
    public static int API_XOR_KEY = 979;
}
