/*
 * Receives the server's reply to the order request made by WXControlCenter.pay and decides how
 * payment goes on. Both outcomes first set isCanClickP back to true, which lets pay() run again,
 * and close the loading view that pay() opened. On success the order goes either to the channel's
 * own pay on the UI thread or to PaymentDispatcher with the listed methods. On failure an OK alert
 * is shown, and tapping it reports the failure. Results reach the listener passed in by pay()
 * directly, not through the control center's own pay callbacks.
 */
package com.wx.platform.control;

import android.app.Activity;

import com.wx.p.pay.PaymentCallback;
import com.wx.p.pay.PaymentDispatcher;
import com.wx.platform.callback.WXOrderCallBackListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.PMDetail;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;

import java.util.List;

/**
 * 下单回调
 */
public class PayOrderCallback implements WXOrderCallBackListener {
    public final WXControlCenter controlCenter;
    public final Activity activity;
    public final WXPayListener listener;

    public PayOrderCallback(WXControlCenter controlCenter, Activity activity, WXPayListener listener) {
        this.controlCenter = controlCenter;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void orderSuccess(List<PMDetail> mDetails, String orderId) {
        controlCenter.isCanClickP = true;
        if (controlCenter.pAlertManager != null) {
            controlCenter.pAlertManager.dissmissLoadingView();
        }
        // A server order id that differs from the locally held one counts as a failed order; a
        // null on either side skips this check.
        if (orderId != null && controlCenter.payInfo.getOrderId() != null && !orderId.equals(controlCenter.payInfo.getOrderId())) {
            listener.onPayFailure(PTools.getResString(activity, "p_c_create_order_fail"), orderId);
            return;
        }
        if (mDetails != null && mDetails.size() > 0) {
            // Payment is left to the channel for a single method of type "6", and also for an
            // empty or null list (below).
            if (mDetails.size() == 1 && "6".equals(mDetails.get(0).getPaytype())) {
                payOnUiThread();
            } else {
                if (controlCenter.getWxSetting().isSuccessful()) {
                    PaymentDispatcher.getInstance().dispatch(activity, mDetails, controlCenter.payInfo.getOrderId(), controlCenter.payInfo.getProductName(), "" + controlCenter.payInfo.getPrice(), new PaymentCallback() {
                        @Override
                        public void onPaySuccess(int code, String message) {
                            listener.onPaySuccess(controlCenter.payInfo.getOrderId());
                        }

                        @Override
                        public void onPayFailure(int code, String message) {
                            listener.onPayFailure(message, controlCenter.payInfo.getOrderId());
                        }
                    });
                }
            }
        } else {
            payOnUiThread();
        }
    }

    @Override
    public void orderFailure(String msg) {
        controlCenter.isCanClickP = true;
        if (controlCenter.pAlertManager != null) {
            controlCenter.pAlertManager.dissmissLoadingView();
        }
        PAlertManager.showMessageOK(activity, msg, new PayFailureClickListener(this, msg));
    }

    public void payOnUiThread(){
        controlCenter.runOnUiThread(activity, new PayRunnable(this));
    }
}
