/*
 * Holds a single public static int field that is not final.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class u6e5u6e1u6e8u6e7 {
    public static int _۟ۡ۟۠ۤ = -990;
}
