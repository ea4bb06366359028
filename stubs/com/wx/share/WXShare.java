/*
 * Stand-in for the share plugin that com.wx.p.plugin loads by class name (only the members it
 * calls): that SDK can't be had here. Each call is kept in calls, for a test to read.
 */
package com.wx.share;

import android.content.Context;
import android.content.Intent;

import com.wx.platform.callback.WXShareListener;

import java.util.ArrayList;
import java.util.List;

public class WXShare {
    public static final List<String> calls = new ArrayList<>();

    /** Offers the text and link to the apps that share text; success once the chooser opens. */
    public void showShare(Context context, String title, String imageUrl, String description, String url, String type, WXShareListener listener) {
        calls.add("showShare:" + title + ":" + url + ":" + type);
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, description + " " + url);
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) {
            listener.onShareFBSuccess();
        }
    }
}
