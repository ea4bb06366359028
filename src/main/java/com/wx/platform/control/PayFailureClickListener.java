/*
 * Alert button handler that, when tapped, reports a pay failure with the stored message and the
 * order id held in the control center's current payInfo.
 */
package com.wx.platform.control;

import com.wx.sdk.utils.PAlertManager;

public class PayFailureClickListener implements PAlertManager.onClickListener{
    public final PayOrderCallback payOrderCallback;
    public final String msg;

    public PayFailureClickListener(PayOrderCallback payOrderCallback, String msg) {
        this.payOrderCallback = payOrderCallback;
        this.msg=msg;
    }

    @Override
    public void onClick() {
        payOrderCallback.listener.onPayFailure(msg, payOrderCallback.controlCenter.payInfo.getOrderId());
    }
}
