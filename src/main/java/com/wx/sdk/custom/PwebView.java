/*
 * A WebView whose layout constructor turns on JavaScript and DOM storage before any page loads, so
 * the pages it shows can run script and keep web storage.
 */
package com.wx.sdk.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of WebViewActivity's layout. Its pages run script: they call the activity's
 * "WXJsCallBack" bridge and are called back through javascript:sendCode.
 */
public class PwebView extends WebView {

    public PwebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
