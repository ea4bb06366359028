/*
 * Answers whether the account is bound, or gives a failure message.
 */
package com.wx.platform.callback;

public interface WXQueryBindingStatusListener {
    void onFailure(String msg);

    void onSucceed(boolean isBinding);
}
