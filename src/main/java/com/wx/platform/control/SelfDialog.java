/*
 * Shows a share dialog with three image buttons, for Line, Facebook and close, and forwards each
 * tap to a listener held in a public field. onCreate must run first: it sets the layout, finds the
 * three images and then attaches the click handlers that use them. Listeners are read when a tap
 * happens, so they may be set before or after the dialog is shown. A tap with no listener set does
 * nothing. No handler here dismisses the dialog.
 */
package com.wx.platform.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.wx.platform.R;

public class SelfDialog extends Dialog {

    public ImageView fbImage;
    public ImageView closeImage;
    public ImageView lineImage;
    public FbShareListener fbListener;
    public LineShareListener lineListener;
    public CloseShareListener closeListener;

    public SelfDialog(Context context) {
        // Applies the MyDialog style resource to the window.
        super(context, R.style.MyDialog);
    }


    /**
     * These static accessors read the field at tap time, so a listener replaced after onCreate
     * still takes effect.
     */
    public static LineShareListener getLineListener(SelfDialog selfDialog) {
        return selfDialog.lineListener;
    }

    public static  FbShareListener getFbListener(SelfDialog selfDialog) {
        return selfDialog.fbListener;
    }

    public static CloseShareListener getCloseListener(SelfDialog selfDialog) {
        return selfDialog.closeListener;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches only the content
        // view.
        setContentView(R.layout.free_exercise_sure_dialog_layout);
        // Taps outside the window do not close the dialog, so it closes only by means outside this
        // class.
        setCanceledOnTouchOutside(false);
        initViews();
        initData();
        // Needs the image fields from initViews; called any earlier, the setOnClickListener calls
        // would throw on null views.
        bindClickListeners();
    }


    public void setCloseListener(CloseShareListener closeListener) {
        this.closeListener = closeListener;
    }

    public final void bindClickListeners() {
        lineImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up twice; a null check guards against taps before any
                // listener is set.
                if (getLineListener(SelfDialog.this) != null) {
                    getLineListener(SelfDialog.this).onLineShare();
                }
            }

        });
        fbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getFbListener(SelfDialog.this) != null) {
                    getFbListener(SelfDialog.this).onFbShare();
                }
            }

        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCloseListener(SelfDialog.this) != null) {
                    getCloseListener(SelfDialog.this).onClose();
                }
            }
        });
    }


    public final void initViews() {
        lineImage = (ImageView) findViewById(R.id.image_line);
        fbImage = (ImageView) findViewById(R.id.image_fb);
        closeImage = (ImageView) findViewById(R.id.closeshare);

    }


    public interface FbShareListener {
        public void onFbShare();
    }

    /**
     * The name argument is ignored; only the listener is stored.
     */
    public void setFbListener(String name, FbShareListener fbListener) {
        this.fbListener = fbListener;
    }

    public interface LineShareListener {
        public void onLineShare();
    }

    /**
     * As with setFbListener, name is not used.
     */
    public void setLineListener(String name, LineShareListener lineListener) {
        this.lineListener = lineListener;
    }

    public interface CloseShareListener {
        public void onClose();
    }


    /**
     * Currently empty; it runs between view lookup and click binding in onCreate.
     */
    public final void initData() {
    }

}
