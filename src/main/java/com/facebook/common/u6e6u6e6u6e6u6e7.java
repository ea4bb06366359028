/*
 * Holds a single public static int that any code may reassign.
 */
package com.facebook.common;

public class u6e6u6e6u6e6u6e7 {
    public static int _۟ۧۦۣۤ = -657;
}
