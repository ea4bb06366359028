/*
 * Builds its dialogs in code, with no layout files. The loading view belongs to an instance and at
 * most one is open, since showing a new one closes the old. The two agreement dialogs share
 * showDeal and differ only in which static text they show, so that text must be set before they
 * open.
 */
package com.wx.sdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * The SDK's plain dialogs: a loading view, a message with OK, and the agreement dialogs.
 */
public class PAlertManager {
    /** Agreement text of the first start and of an updated agreement (set from the server). */
    public static String firstDealContent;
    public static String secondaryDealContent;

    /**
     * Kept so dissmissLoadingView can close it; null when nothing is showing.
     */
    private ProgressDialog loadingView;

    public interface onClickListener {
        void onClick();
    }

    /** Left button declines, right button agrees. */
    public interface OnWxAlertDialogClickListener {
        void onClickLeftBtn();

        void onClickRightBtn();
    }

    public void showLoadingView(Activity activity, String msg) {
        // Closes any view still open, so a second call doesn't leave an earlier dialog on screen
        // with no reference to it.
        dissmissLoadingView();
        // Indeterminate and not cancelable, so the user can't dismiss it; only dissmissLoadingView
        // closes it.
        loadingView = ProgressDialog.show(activity, null, msg, true, false);
    }

    public void dissmissLoadingView() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        // Cleared even when it was already hidden, so a later call never dismisses a stale dialog.
        loadingView = null;
    }

    /** A message the user must confirm; listener (may be null) runs on OK. */
    public static void showMessageOK(Activity activity, String msg, final onClickListener listener) {
        // Not cancelable, so back or a tap outside can't skip OK; the listener runs only from the
        // button.
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onClick();
                        }
                    }
                })
                .show();
    }

    public static void showDealAlertDialog(Activity activity, String privateUrl, String userUrl, OnWxAlertDialogClickListener listener) {
        showDeal(activity, firstDealContent, privateUrl, userUrl, listener);
    }

    public static void showUpdateDealAlertDialog(Activity activity, String privateUrl, String userUrl, OnWxAlertDialogClickListener listener) {
        showDeal(activity, secondaryDealContent, privateUrl, userUrl, listener);
    }

    /** The agreement text with the links to the user agreement and the privacy policy. */
    private static void showDeal(Activity activity, String content, String privateUrl, String userUrl, final OnWxAlertDialogClickListener listener) {
        TextView text = new TextView(activity);
        // 16 dp converted to pixels for this screen, used on all four sides.
        int padding = DeviceUtils.dip2px(activity, 16);
        text.setPadding(padding, padding, padding, padding);
        // A null content shows as empty text; after a blank line come the two links, user
        // agreement first.
        text.setText((content == null ? "" : content) + "\n\n" + userUrl + "\n" + privateUrl);
        // Turns the URLs in the text into tappable web links; the rest stays plain.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        // Lets long agreement text scroll inside the dialog.
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(text);
        // Not cancelable, so the user must pick a button; listener must not be null, since both
        // buttons call it unchecked.
        new AlertDialog.Builder(activity)
                .setView(scroll)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickLeftBtn();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onClickRightBtn();
                    }
                })
                .show();
    }
}
