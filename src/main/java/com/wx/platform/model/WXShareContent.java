/*
 * Carries share data: a content URL, a photo URL, a bitmap and a channel. It is assembled through
 * the nested Builder, whose build copies those four values into a new object. Unset values stay
 * null. The fields stay public and writable after building.
 */
package com.wx.platform.model;

import android.graphics.Bitmap;

public class WXShareContent {

    public String contentUrl;
    public String photoUrl;
    public Bitmap mBitmap;
    public String channel;
    public WXShareContent(Builder builer) {
        contentUrl = builer.contentUrl;
        // The Bitmap reference is copied, not the pixels, so the built content and the builder
        // share one Bitmap.
        mBitmap = builer.bitmap;
        channel = builer.channel;
        photoUrl = builer.photoUrl;
    }


    public String getContentUrl() {
        return contentUrl;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public String getChannel() {
        return channel;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public static final class Builder {
        public String contentUrl;
        public String channel;
        public Bitmap bitmap;
        public String photoUrl;

        /**
         * Each call returns a new object from the current builder values, so one builder can
         * produce several contents.
         */
        public WXShareContent build() {
            return new WXShareContent(this);
        }

        public Builder setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

    }
}
