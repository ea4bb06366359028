/*
 * Holds one public static int that is reassignable.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class _u6e8u6e2u6e3u6df {
    public static int _ۡۡۡۢ = -264;
}
