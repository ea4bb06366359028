/*
 * Holds one public, non-final static int field.
 */
package com.bytedance.sdk.component.strings.legacy;

public class _u6e2u6e0u6e3u6df {
    public static int _ۡۡۦۣ = 662;
}
