/*
 * Holds one public static int that is not final.
 */
package com.google.android.datatransport.runtime.dagger;

public class _u6dfu6e3u6e3u6e4u6e2 {
    public static int _۟ۥۣۥۦ = -532;
}
