/*
 * Dialog that finds its layout and view ids by resource name at run time through PTools, so it
 * needs no generated R constants.
 */
package com.wx.sdk.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.wx.sdk.utils.PTools;

/**
 * A dialog showing the layout of the given name; its views are found by id name.
 */
public class PBaseDialog extends Dialog {

    public PBaseDialog(Context context, int themeResId, String layoutName) {
        super(context, themeResId);
        // Set in the constructor, so findView can reach the layout's views as soon as the dialog
        // is built, before show.
        setContentView(PTools.getResId(context, "layout", layoutName));
    }

    /** The view with id name, or null. */
    public View findView(String idName) {
        return findViewById(PTools.getResId(getContext(), "id", idName));
    }

    public View findViewByName(String idName) {
        return findView(idName);
    }
}
