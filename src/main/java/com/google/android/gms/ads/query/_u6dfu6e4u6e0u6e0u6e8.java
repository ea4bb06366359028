/*
 * Holds one public static int that any code may reassign.
 */
package com.google.android.gms.ads.query;

public class _u6dfu6e4u6e0u6e0u6e8 {
    public static int _ۣۡۢۥ = 488;
}
