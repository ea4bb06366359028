/*
 * Holds one public, non-final static int field.
 */
package com.google.android.gms.ads.internal.client;

public class _u6e2u6e4u6e7u6e8 {
    public static int ۦۦۣ۠ = 347;
}
