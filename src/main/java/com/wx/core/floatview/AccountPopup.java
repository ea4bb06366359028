/*
 * getInstance keeps one popup per context, and the setters chain to configure it. show builds a
 * fresh ListView from accounts each time and opens it under the anchor view. A tap maps the row's
 * position back to the same list, closes the window and passes the UserInfo to the callback.
 * Everything touches views, so it must run on the main thread.
 */
package com.wx.core.floatview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wx.sdk.callback.PPopCallBack;
import com.wx.sdk.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of the saved accounts under an input row. The account the player picks goes to
 * the PPopCallBack and the list closes.
 */
public class AccountPopup {
    /**
     * Static, so the context (usually an activity) stays referenced until another context replaces
     * it.
     */
    public static AccountPopup instance;
    public final Context context;
    public List<UserInfo> accounts = new ArrayList<UserInfo>();
    /**
     * Passed to PopupWindow as its width: WRAP_CONTENT by default, or a pixel value given by the
     * caller.
     */
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public PPopCallBack callback;
    public PopupWindow popupWindow;

    public AccountPopup(Context context) {
        this.context = context;
    }

    /**
     * One list at a time; a new context replaces the one of an earlier screen.
     */
    public static AccountPopup getInstance(Context context) {
        // Compares identity. A different context first dismisses the old window, so a list opened
        // on an earlier screen does not stay up.
        if (instance == null || instance.context != context) {
            if (instance != null) {
                instance.dismiss();
            }
            instance = new AccountPopup(context);
        }
        return instance;
    }

    public AccountPopup setAccounts(List<UserInfo> accounts) {
        // A null list becomes empty, so show draws an empty list instead of throwing. The list is
        // kept by reference, not copied.
        this.accounts = accounts == null ? new ArrayList<UserInfo>() : accounts;
        return this;
    }

    public AccountPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public AccountPopup setCallback(PPopCallBack callback) {
        this.callback = callback;
        return this;
    }

    public void show(View anchor) {
        // Closes any window from an earlier show, so repeated calls do not stack popups.
        dismiss();
        List<String> names = new ArrayList<String>();
        for (UserInfo user : accounts) {
            // Rows are built in list order, so a row's position in the click handler indexes the
            // same UserInfo.
            names.add(user.getAccount());
        }
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the user before dismiss, and calls the callback after it. A callback that
                // calls show again therefore starts with no window open.
                UserInfo user = accounts.get(position);
                dismiss();
                if (callback != null) {
                    callback.onClick(user);
                }
            }
        });
        // Focusable is true, so the window takes key input and the back key can close it. Outside
        // touches close it as well.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // Cleared even when the window was already closed, so show always creates a new one.
        popupWindow = null;
    }
}
