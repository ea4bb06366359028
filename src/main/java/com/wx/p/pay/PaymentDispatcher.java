/*
 * The singleton's dispatch lists each PMDetail's description in an AlertDialog titled with the
 * product and its price. A tap picks the PMDetail at that index. Type "6" hands the purchase to
 * the channel with WXControlCenter's payInfo rather than the order fields passed here, and the
 * channel reports the outcome itself. Any other type fails with -2, and cancelling the dialog
 * fails with -1.
 */
package com.wx.p.pay;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.PMDetail;
import com.wx.sdk.utils.PTools;

import java.util.List;

/**
 * When an order offers several pay types, the player picks one from a list. The channel's own pay
 * (type "6") then runs the purchase and reports its outcome to the game itself; closing the list
 * or picking a type this SDK has no pay for reports a failure.
 */
public class PaymentDispatcher {

    public static PaymentDispatcher instance;

    public static PaymentDispatcher getInstance() {
        if (instance == null) {
            synchronized (PaymentDispatcher.class) {
                if (instance == null) {
                    instance = new PaymentDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * price is in cents, as text.
     */
    public void dispatch(final Activity activity, final List<PMDetail> details, String orderId, String productName, String price, final PaymentCallback callback) {
        // Names are built in the same order as details, so the dialog's which index selects the
        // matching PMDetail.
        String[] names = new String[details.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = details.get(i).getDesc();
        }
        // price is parsed as an int, so "600" shows as 6.00. Text that is not an integer throws
        // NumberFormatException before the dialog opens. String.format uses the default locale, so
        // the decimal mark can be a comma.
        new AlertDialog.Builder(activity)
                .setTitle(productName + "  " + String.format("%.2f", Integer.parseInt(price) / 100.0))
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The constant comes first, so a null paytype takes the failure branch
                        // instead of throwing.
                        if ("6".equals(details.get(which).getPaytype())) {
                            // PaymentCallback is not called on this path.
                            WXControlCenter.getChannel().pay(activity, WXControlCenter.getInstance().payInfo);
                        } else {
                            // The message text is looked up by resource name through PTools.
                            callback.onPayFailure(-2, PTools.getResString(activity, "p_c_pay_fail"));
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    // Fires on back or an outside touch, not after a tap on an item, so a pick
                    // never also reports a cancel.
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onPayFailure(-1, PTools.getResString(activity, "p_c_user_cancel"));
                    }
                })
                .show();
    }
}
