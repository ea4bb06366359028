/*
 * Runnable posted to the UI thread that starts the channel's own payment for the control center's
 * current payInfo.
 */
package com.wx.platform.control;

public class PayRunnable implements Runnable{
    public final PayOrderCallback payOrderCallback;

    public PayRunnable(PayOrderCallback payOrderCallback) {
        this.payOrderCallback = payOrderCallback;
    }

    @Override
    public void run() {
        WXControlCenter.getChannel().pay(payOrderCallback.activity, payOrderCallback.controlCenter.payInfo);
    }
}
