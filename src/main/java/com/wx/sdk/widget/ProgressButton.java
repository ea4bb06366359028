/*
 * Button that paints a translucent rounded bar over its own drawing, growing from the left edge in
 * proportion to progress. onMeasure stores the spec sizes, setProgress stores the value and
 * schedules a redraw, and onDraw fills width times progress over maxProgress.
 */
package com.wx.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 进度显示的按钮
 */
public class ProgressButton extends Button {
    public final String tag = "HProgressBar";
    public int width;
    public int height;
    public int color = 0x55549C36;
    public float maxProgress = 100;
    /**
     * Volatile so a value written by setProgress on another thread is seen by onDraw on the UI
     * thread.
     */
    public volatile float progress = 0;
    public android.graphics.Paint paint;

    public ProgressButton(Context context) {
        super(context);
        paint = new android.graphics.Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }



    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new android.graphics.Paint();
        paint.setColor(color);

        paint.setAntiAlias(true);
    }

    public ProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new android.graphics.Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    public int getProgress() {
        return (int) progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Progress is truncated to int first; width 200, progress 50, max 100 gives a right edge
        // at 100.
        RectF rectangle = new RectF(0, 0, (float) width * getProgress() / maxProgress + 0.0f, height);
        // Corner radius is a fifth of the height.
        canvas.drawRoundRect(rectangle, height * 0.2f, height * 0.2f, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // These spec sizes are what onDraw scales the bar against.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setIcon(int id) {
        this.invalidate();
    }

    public void setProgress(int progress) {
        // Equal to maxProgress is allowed and fills the full width.
        if (progress > maxProgress) {
            throw new RuntimeException("progress mast less than  mMaxProgress");
        }
        this.progress = progress;
        // postInvalidate lets callers update from a worker thread.
        postInvalidate();
    }

    public void setMaxProgress(int maxProgress) {
        // Takes effect only at the next draw.
        this.maxProgress = maxProgress;
    }
}
