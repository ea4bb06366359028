/*
 * Builder-style floating button. The setters fill the drawable name and callback, build creates
 * the ImageView and shows it, and show, hide and recycle then toggle its visibility and
 * attachment. build must come first, since every other method does nothing while imageView is
 * null.
 */
package com.wx.sdk.custom;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.wx.sdk.callback.FloastCallBack;
import com.wx.sdk.utils.DeviceUtils;
import com.wx.sdk.utils.PTools;

/**
 * A small button floating over the activity's content at its right edge, showing the drawable of
 * the given name; a click goes to the callback. recycle takes it off the screen and show puts it
 * back.
 */
public class Buoy {
    public final Context context;
    public String imageName;
    public FloastCallBack callBack;
    public ImageView imageView;

    public Buoy(Context context) {
        this.context = context;
    }

    public Buoy setImageName(String imageName) {
        this.imageName = imageName;
        return this;
    }

    public Buoy setCallBack(FloastCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public Buoy build() {
        imageView = new ImageView(context);
        imageView.setImageResource(PTools.getResId(context, "drawable", imageName));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at click time, so setCallBack after build still takes
                // effect.
                if (callBack != null) {
                    callBack.onClick();
                }
            }
        });
        show();
        return this;
    }

    public void show() {
        // Only an Activity context has a content view to attach to; with any other context the
        // button stays unshown.
        if (imageView == null || !(context instanceof Activity)) {
            return;
        }
        // Added only while detached, so repeated show calls never add it twice. It is placed as a
        // 48 dp square at the right edge, vertically centred.
        if (imageView.getParent() == null) {
            int size = DeviceUtils.dip2px(context, 48);
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(imageView, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        imageView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (imageView != null) {
            // GONE keeps the view attached, so show only has to make it visible again.
            imageView.setVisibility(View.GONE);
        }
    }

    public void recycle() {
        // Detaching keeps imageView, so a later show re-adds the same view to the activity's
        // content.
        if (imageView != null && imageView.getParent() != null) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
    }
}
