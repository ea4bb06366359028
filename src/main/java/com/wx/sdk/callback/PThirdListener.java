/*
 * Events for third-party login, payment, order check and binding, keyed by int type.
 */
package com.wx.sdk.callback;

public interface PThirdListener {
    /** 1: Google, 2: Facebook */
    void loginByOthers(int type);

    void onGGPayListener(String orderId);

    void onCheckOrderListener(boolean status);

    void onBindingClickListener(int type);
}
