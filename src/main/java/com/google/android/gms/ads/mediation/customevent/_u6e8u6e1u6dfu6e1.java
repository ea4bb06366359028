/*
 * Holds a single public, non-final static int field.
 */
package com.google.android.gms.ads.mediation.customevent;

public class _u6e8u6e1u6dfu6e1 {
    public static int ۥۣۨۧ = 396;
}
