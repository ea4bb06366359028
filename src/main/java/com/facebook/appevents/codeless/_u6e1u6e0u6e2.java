/*
 * Holds one public static int that is not final.
 */
package com.facebook.appevents.codeless;

public class _u6e1u6e0u6e2 {
    public static int _ۨۧۧ۟ = -690;
}
