/*
 * Holds a single public static int that is reassignable.
 */
package com.google.android.gms.auth.api.identity;

public class u6e6u6e6u6dfu6e0 {
    public static int _ۣ۟۠۠ۧ = -170;
}
