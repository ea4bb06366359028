/*
 * Holds one public static int that is reassignable.
 */
package com.facebook.internal.instrument.crashshield;

public class u6e6u6e6u6e8u6e5 {
    public static int _ۤۥۢ۠ = -530;
}
