/*
 * Converts a duration in the given TimeUnit to milliseconds, saturating on overflow.
 */
package com.google.ads.mediation;

import java.util.concurrent.TimeUnit;

public class _u6e0u6dfu6e6u6e7 {
    public static long _ۣ۠۟ۦ(Object unit, long duration) { return ((TimeUnit) unit).toMillis(duration); }
}
