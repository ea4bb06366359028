/*
 * Loads a Typeface from the app's assets under fonts/ and returns null when that asset cannot be
 * opened.
 */
package com.wx.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class FontLoader {
    public static Typeface loadFont(Context context, String fileName){
        InputStream input = null;
        Typeface customFont = null;
        try {
            // The stream is opened only to confirm the asset exists. An IOException here skips
            // createFromAsset and leaves the result null, and finally closes the stream in both
            // cases.
            input = context.getAssets().open("fonts/" + fileName);
            customFont = Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
        } catch (IOException e ) {
            e.printStackTrace();
            Log.e("wx_", "set google text error 1||" + e);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return customFont;
    }
}
