/*
 * Base for account request callbacks: subclasses implement onSuccess. The default onFailure logs
 * the server's message and shows it as a toast through SpTools' context, while onError only logs.
 */
package com.wx.sdk.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.wx.common.tools.SpTools;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.utils.LogUtils;

import okhttp3.Request;

/**
 * Result of an account server call (see com.wx.api.HttpClient), on the main thread:
 * onRequestBefore, then onSuccess with the reply's data bound to T, onFailure with a refusal or
 * onError when no usable reply came, then onComplete.
 */
public abstract class PCallBack<T> {

    public abstract void onSuccess(T data);

    /** Shows the server's message: long when it asks for it or the code is 4000 or above. */
    public void onFailure(HttpStatus httpStatus) {
        // A status without data carries no message, so nothing is logged or shown.
        if (httpStatus == null || httpStatus.getData() == null) {
            return;
        }
        HttpStatus.Data data = httpStatus.getData();
        LogUtils.e("PCallBack", "errorcode:" + data.getErrorcode() + ";msg:" + data.getMsg());
        // With no stored context, or an empty message, the failure is only logged.
        Context context = SpTools.getInstance().getContext();
        if (context != null && !TextUtils.isEmpty(data.getMsg())) {
            // Errorcode 4001 with longmsg false shows a long toast; 3001 with longmsg false shows
            // a short one.
            boolean isLong = data.getLongmsg() || data.getErrorcode() >= 4000;
            Toast.makeText(context, data.getMsg(), isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public void onError(Request request, Exception e) {
        // A null request logs only the exception.
        LogUtils.e("PCallBack", (request == null ? "" : request.url() + " ") + "error: " + e);
    }

    public void onRequestBefore() {
    }

    public void onComplete() {
    }
}
