/*
 * Delivers a captcha outcome flag with its result string.
 */
package com.wx.sdk.callback;

public interface PCaptchaResultListener {
    void onResultCallback(boolean success, String result);
}
