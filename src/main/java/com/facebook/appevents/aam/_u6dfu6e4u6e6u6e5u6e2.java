/*
 * Holds a single public, non-final static int field.
 */
package com.facebook.appevents.aam;

public class _u6dfu6e4u6e6u6e5u6e2 {
    public static int _ۡۤۤۥ = -423;
}
