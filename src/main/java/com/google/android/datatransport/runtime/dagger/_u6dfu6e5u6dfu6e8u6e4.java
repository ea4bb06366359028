/*
 * Appends an int's decimal text to the given StringBuilder and returns that builder.
 */
package com.google.android.datatransport.runtime.dagger;

public class _u6dfu6e5u6dfu6e8u6e4 {
    public static StringBuilder _ۣۨۢۥ(Object builder, int value) { return ((StringBuilder) builder).append(value); }
}
