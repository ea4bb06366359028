package com.lidroid.xutils.bitmap;

/**
 * Stand-in for xUtils' BitmapDisplayConfig (outside library): how a loaded bitmap was shown;
 * the stand-in BitmapUtils has no options, so it holds nothing.
 */
public class BitmapDisplayConfig {
}
