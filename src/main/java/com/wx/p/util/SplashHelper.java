/*
 * Draws a plain coloured overlay across the decor view, removes it after a delay on the main
 * looper, then hands control back through SplashCallback.
 */
package com.wx.p.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/**
 * Covers the activity's window with one colour for time ms (the settings' time and color), then
 * takes the cover away and calls onFinish. A time of 0 or less shows nothing.
 */
public class SplashHelper {

    public static void showSplash(Activity activity, int time, String color, final SplashCallback callback) {
        // callback must not be null. A null activity or a non-positive time calls onFinish
        // synchronously, before showSplash returns.
        if (activity == null || time <= 0) {
            callback.onFinish();
            return;
        }
        final View splash = new View(activity);
        // An empty or null colour falls back to white. Otherwise Color.parseColor reads forms such
        // as "#RRGGBB", and a string it cannot parse throws before the overlay is added.
        splash.setBackgroundColor(TextUtils.isEmpty(color) ? Color.WHITE : Color.parseColor(color));
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(splash, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Posting on the main looper keeps removeView and onFinish on the UI thread, whichever
        // thread called showSplash.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                decor.removeView(splash);
                callback.onFinish();
            }
        }, time);
    }

    public interface SplashCallback {
        void onFinish();
    }
}
