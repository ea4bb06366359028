/*
 * Sets immersive flags on the window's decor view; the layout flags lay the content out as if the
 * bar were hidden, so it doesn't jump when the bar shows again.
 */
package com.wx.sdk.utils;

import android.view.View;
import android.view.Window;

public class NavigationBarUtil {

    /** Hides the navigation bar until the user swipes it back in. */
    public static void hideNavigationBar(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
