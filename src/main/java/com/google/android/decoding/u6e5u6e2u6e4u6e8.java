/*
 * Holds a single public static int that any code may reassign.
 */
package com.google.android.decoding;

public class u6e5u6e2u6e4u6e8 {
    public static int _ۣۧۧ = 216;
}
