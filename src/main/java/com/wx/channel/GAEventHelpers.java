/*
 * Sends game events to Firebase Analytics. Each method builds a Bundle and calls logEvent on the
 * instance for the given context. Most methods return early with an error log on a null activity;
 * postEvent has no such check. The purchase-style events share one format: fixed currency, the
 * transaction id with null or empty mapped to "", and the value converted from an integer count of
 * hundredths. onPurchase also calls postFirstPurchase, which uses SpTools storage to send
 * "firstpurchase" at most once per role id. An "ignore error" line is logged at error level after
 * each send.
 */
package com.wx.channel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wx.common.tools.LogTools;
import com.wx.common.tools.SpTools;

import java.util.ArrayList;
import java.util.Map;

public class GAEventHelpers {

    private static final String TAG = "GAEventHelpers";

    /**
     * Only checks the activity; no Firebase event is sent for activation.
     */
    public static void active(Activity activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post active: activity is null " );
            return;
        }
    }

    public static void login(Activity activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post login: activity is null " );
            return;
        }
        Bundle bundle = new Bundle();

        // Uses Firebase's standard login event with an empty parameter bundle.
        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.LOGIN, bundle);

        LogTools.e(TAG, "ignore error: post log-login success" );

    }

    public static void createRole(Activity activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post createRole: activity is null " );
            return;
        }
        Bundle bundle = new Bundle();

        // "createdRole" is a custom event name, not a Firebase standard event.
        FirebaseAnalytics.getInstance(activity).logEvent("createdRole", bundle);

        LogTools.e(TAG, "ignore error: post log-createdRole success" );

    }

    public static void upgrade(Activity activity, String level) {
        if (activity == null) {
            LogTools.e(TAG, "error post upgrade: activity is null " );
            return;
        }



        Bundle bundle = new Bundle();
        // A null or empty level is sent as "", so the level parameter is always present.
        if (TextUtils.isEmpty(level)) {
            level = "";
        }
        bundle.putString(FirebaseAnalytics.Param.LEVEL, level);

        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.LEVEL_UP, bundle);


        LogTools.e(TAG, "ignore error: post log-upgrade success" );

    }

    public static void onPurchase(Activity activity, String payment, String orderId, String roleId, String roleName, String productId) {
        if (activity == null) {
            LogTools.e(TAG, "error post dailyRecharge: activity is null " );
            return;
        }
        Bundle bundle = new Bundle();

        // The currency is always reported as "USD".
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId);
        // The payment string is an integer in hundredths. Multiplying by 1.0 before dividing
        // avoids integer division, so "1999" becomes 19.99 and "5" becomes 0.05. A null or empty
        // payment sends 0.0. A string that is not an integer throws NumberFormatException before
        // any event is sent.
        double amt = 0.0D;
        if (!TextUtils.isEmpty(payment)) {
            amt = Integer.parseInt(payment) * 1.0 / 100;
        }
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amt);

        // A single item is reported, with the product id used as both its id and its name.
        Bundle item = new Bundle();
        item.putString(FirebaseAnalytics.Param.ITEM_ID, productId);
        item.putString(FirebaseAnalytics.Param.ITEM_NAME, productId);
        ArrayList list = new ArrayList();
        list.add(item);
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, list);

        FirebaseAnalytics.getInstance(activity).logEvent(FirebaseAnalytics.Event.PURCHASE, bundle);

        LogTools.e(TAG, "ignore error: post log-purchase success" );

        // Receives the orderId already normalised above, so an empty order id reaches the
        // first-purchase event as "".
        postFirstPurchase(activity, payment, orderId, roleId, roleName, productId);

    }

    /**
     * Builds the same currency, transaction and value fields as onPurchase. It is called only from
     * there, after the purchase event has been logged.
     */
    private static void postFirstPurchase(Activity activity, String payment, String orderId, String roleId, String roleName, String productId) {
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        if (TextUtils.isEmpty(orderId)) {
            orderId = "";
        }
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderId);
        double amt = 0.0D;
        if (!TextUtils.isEmpty(payment)) {
            amt = Integer.parseInt(payment) * 1.0 / 100;
        }
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amt);

        // Only reported once per key, remembered in SharedPreferences
        if (!TextUtils.isEmpty(roleId)) {
            // Each role id gets its own key. For example, "12" becomes
            // "12ga_firstpurchase". An empty roleId never sends a first-purchase event.
            String flag = roleId + "ga_firstpurchase";
            // The flag is stored before the event is logged. Any stored value other than "1",
            // including none, counts as not yet sent, so the first purchase for a role id sends
            // the event and every later one skips it.
            boolean sign = "1".equals(SpTools.getInstance().getString(flag));
            if (!sign) {
                SpTools.getInstance().putString(flag, "1");
                FirebaseAnalytics.getInstance(activity).logEvent("firstpurchase", bundle);
                LogTools.e(TAG, "ignore error: post log-firstpurchase success" );
            }
        }
    }

    /**
     * Follows the same amount rules as onPurchase; for example, "500" gives 5.0. It is sent as the
     * custom "initiated_checkout" event, without an items list.
     */
    public static void initiatedCheckout(Activity activity, String payment, String transactionId, String roleId, String roleName, String productId) {
        if (activity == null) {
            LogTools.e(TAG, "error post initiatedCheckout: activity is null " );
            return;
        }
        Bundle bundle = new Bundle();

        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "USD");
        if (TextUtils.isEmpty(transactionId)) {
            transactionId = "";
        }
        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        double amt = 0.0D;
        if (!TextUtils.isEmpty(payment)) {
            amt = Integer.parseInt(payment) * 1.0 / 100;
        }
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, amt);

        FirebaseAnalytics.getInstance(activity).logEvent("initiated_checkout", bundle);

        LogTools.e(TAG, "ignore error: post log-initiated_checkout success" );

    }

    /**
     * Sent under the custom event name "logoutRole".
     */
    public static void logout(Activity activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post logout: activity is null " );
            return;
        }

        Bundle bundle = new Bundle();

        FirebaseAnalytics.getInstance(activity).logEvent("logoutRole", bundle);

        LogTools.e(TAG, "ignore error: post log-logout success" );

    }

    /**
     * Takes any Context and logs Firebase's "sign_up" event name.
     */
    public static void register(Context activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post register: activity is null " );
            return;
        }

        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(activity).logEvent("sign_up", bundle);

        LogTools.e(TAG, "ignore error: post log-register success" );

    }

    /**
     * Each extra value is turned into a string with toString, so numeric values arrive as text,
     * and a null value throws NullPointerException. A null extras map sends the event with no
     * parameters.
     */
    public static void postEvent(Context activity, String eventKey, Map<String, Object> extras) {
        Bundle bundle = new Bundle();
        if (extras != null) {
            for (Map.Entry entry : extras.entrySet()) {
                bundle.putString((String) entry.getKey(), entry.getValue().toString());
                LogTools.e(TAG, "ignore error: post log-postEvent key " + entry.getKey());
                LogTools.e(TAG, "ignore error: post log-postEvent value " + entry.getValue().toString());
            }
        }

        FirebaseAnalytics.getInstance(activity).logEvent(eventKey, bundle);

        LogTools.e(TAG, "ignore error: post log-postEvent success" );

    }
}
