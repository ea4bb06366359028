/*
 * The body of a 2xx reply goes to onSuccess. Any other status is logged with its code, a transport
 * error is logged with the exception, and both end in onFailure without any detail.
 */
package com.wx.p.config;

import android.app.Activity;

import com.wx.common.http.HttpCallBack;
import com.wx.common.http.Response;
import com.wx.common.tools.HttpTools;
import com.wx.common.tools.LogTools;

/**
 * Fetches a remote file (such as the config) with a GET and hands its text on, on the main thread.
 */
public class ActionDispatcher {

    public void dispatch(Activity activity, String url, final ActionCallback callback) {
        HttpTools.doGetRequest(url, null, new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.getBody());
                } else {
                    // Only the status code is logged; the error body is discarded.
                    LogTools.e("ActionDispatcher", "HTTP " + response.getCode());
                    callback.onFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                LogTools.e("ActionDispatcher", "error: " + e);
                callback.onFailure();
            }
        });
    }
}
