/*
 * Delivers the first and secondary deal contents, or a failure message.
 */
package com.wx.platform.callback;

public interface WXDealContentListener {
    void onSuccess(String firstDealContent, String secondaryDealContent);

    void onFailure(String message);
}
