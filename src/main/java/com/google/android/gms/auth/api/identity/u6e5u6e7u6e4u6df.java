/*
 * Holds one public, non-final static int field.
 */
package com.google.android.gms.auth.api.identity;

public class u6e5u6e7u6e4u6df {
    public static int _ۣۣ۠ۢ = 581;
}
