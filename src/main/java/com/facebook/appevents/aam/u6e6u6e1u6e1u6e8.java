/*
 * Returns a fixed constant XORed with ParcelableHexCipher.seed, read at each call.
 */
package com.facebook.appevents.aam;

import com.facebook.ads.internal.util.parcelable.ParcelableHexCipher;

public class u6e6u6e1u6e1u6e8 {
    public static int _۟ۦۤ۟۠() { return 0x33a ^ ParcelableHexCipher.seed; }
}
