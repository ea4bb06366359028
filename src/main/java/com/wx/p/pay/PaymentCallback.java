package com.wx.p.pay;

/**
 * Outcome of a payment PaymentDispatcher started; code -1 is a cancel, -2 a pay type it can't run.
 */
public interface PaymentCallback {
    void onPaySuccess(int code, String message);

    void onPayFailure(int code, String message);
}
