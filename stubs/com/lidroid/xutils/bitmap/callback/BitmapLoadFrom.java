package com.lidroid.xutils.bitmap.callback;

/**
 * Stand-in for xUtils' BitmapLoadFrom (outside library): where a bitmap came from; the stand-in
 * BitmapUtils always loads from the URI.
 */
public enum BitmapLoadFrom {
    URI
}
