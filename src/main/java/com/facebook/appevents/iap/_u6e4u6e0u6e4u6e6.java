/*
 * Holds a single public static int that is reassignable.
 */
package com.facebook.appevents.iap;

public class _u6e4u6e0u6e4u6e6 {
    public static int _۟ۦۤۤۡ = 936;
}
