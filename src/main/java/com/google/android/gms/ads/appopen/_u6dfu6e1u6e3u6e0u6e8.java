/*
 * Returns the argument's toString(), and a null argument throws NullPointerException.
 */
package com.google.android.gms.ads.appopen;

public class _u6dfu6e1u6e3u6e0u6e8 {
    public static String _ۣ۠ۤۡ(Object builder) { return builder.toString(); }
}
