/*
 * Casts its first argument to StringBuilder, appends the second and returns that same builder.
 */
package com.mbridge.msdk.activity;

public class _u6e4u6e5u6e3u6e4 {
    public static StringBuilder _ۣ۟ۡ۠ۥ(Object builder, Object error) { return ((StringBuilder) builder).append(error); }
}
