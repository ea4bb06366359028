/*
 * The singleton owns at most one notice TextView, added on top of the activity's content
 * FrameLayout. showNotice always releases the previous bar first and may schedule the shared
 * timeUp runnable on the main handler to remove it later. release cancels that runnable and
 * detaches the view. hide and show only toggle visibility. All methods touch views, so they must
 * run on the main thread.
 */
package com.wx.core.floatview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.DeviceUtils;

/**
 * The float tool: the server's notice as a bar over the top of the game's screen. A click opens
 * the notice's link; it goes away after its time. hide and show follow the game going to the
 * background and back.
 */
public class FloatToolManager {
    public static FloatToolManager instance;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public TextView noticeView;

    public static FloatToolManager getInstance() {
        if (instance == null) {
            synchronized (FloatToolManager.class) {
                if (instance == null) {
                    instance = new FloatToolManager();
                }
            }
        }
        return instance;
    }

    /**
     * A single Runnable instance, so removeCallbacks in release can cancel exactly the pending
     * timeout.
     */
    public final Runnable timeUp = new Runnable() {
        @Override
        public void run() {
            release();
        }
    };

    /**
     * Shows the text for time seconds (0: until released).
     */
    public void showNotice(Activity activity, String data, final String url, int time) {
        // Releases first, so an empty text or null activity still removes the old bar and its
        // timer.
        release();
        if (activity == null || TextUtils.isEmpty(data)) {
            return;
        }
        noticeView = new TextView(activity);
        int padding = DeviceUtils.dip2px(activity, 8);
        noticeView.setPadding(padding, padding, padding, padding);
        // ARGB black with alpha 0xCC, a mostly opaque dark bar.
        noticeView.setBackgroundColor(0xCC000000);
        noticeView.setTextColor(Color.WHITE);
        noticeView.setSingleLine(true);
        noticeView.setEllipsize(TextUtils.TruncateAt.END);
        noticeView.setText(data);
        // The url is captured when the bar is created, so each bar opens its own notice's link.
        noticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PSDKHelper.getInstance().loadUrl(url);
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // MATCH_PARENT width with Gravity.TOP pins a full-width bar to the top of the content
        // frame, drawn over the game's views.
        content.addView(noticeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        if (time > 0) {
            // Seconds become milliseconds; 1000L keeps the product in long. For example, time 5
            // removes the bar after 5000 ms.
            handler.postDelayed(timeUp, time * 1000L);
        }
    }

    public void show() {
        if (noticeView != null) {
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (noticeView != null) {
            // GONE keeps the view and its pending timeout. The countdown keeps running while
            // hidden, so the bar can expire before show is called.
            noticeView.setVisibility(View.GONE);
        }
    }

    public void release() {
        handler.removeCallbacks(timeUp);
        // Removes the view from whatever parent it has; a view that was never added or is already
        // detached is simply dropped.
        if (noticeView != null && noticeView.getParent() != null) {
            ((ViewGroup) noticeView.getParent()).removeView(noticeView);
        }
        noticeView = null;
    }
}
