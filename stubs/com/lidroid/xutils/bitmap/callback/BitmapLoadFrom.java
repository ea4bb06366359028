/*
 * Stand-in for xUtils' BitmapLoadFrom (outside library): where a bitmap came from; the stand-in
 * BitmapUtils always loads from the URI.
 */
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    URI
}
