/*
 * Holds one public static int field, set to 923 and not final.
 */
package com.mbridge.msdk.activity;

public class _u6e7u6e6u6e1u6e1 {
    public static int _ۤۤۡۡ = 923;
}
