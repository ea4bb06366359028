/*
 * Stand-in for xUtils' BitmapDisplayConfig (outside library): how a loaded bitmap was shown;
 * the stand-in BitmapUtils has no options, so it holds nothing.
 */
package com.lidroid.xutils.bitmap;

public class BitmapDisplayConfig {
}
