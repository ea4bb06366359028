/*
 * Forwards game lifecycle events (start, login, role creation, level up, checkout, purchase,
 * logout) to analytics. Each event method first drops the call with an error log when the activity
 * is null. It then sends to the WXFlyerPlugins tracker only when the shared WXControlCenter
 * settings hold a non-empty "flyer_key". Every method except active and initApplication then also
 * sends the event to GAEventHelpers. The key is read again from settings on each call, so nothing
 * is cached here. initApplication runs once from the application's onCreate, and the rest run once
 * per event.
 */
package com.wx.channel;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.wx.channel.plugins.WXFlyerPlugins;
import com.wx.common.tools.LogTools;
import com.wx.platform.control.WXControlCenter;

public class EventsHelpers {
    private static final String TAG = "EventsHelpers";

    /**
     * True only when settings exist and hold a non-empty "flyer_key". A null settings object gives
     * false instead of throwing, and the callers rely on this before reading the key again without
     * their own null check.
     */
    public static boolean isFlyerInit() {
        if (WXControlCenter.getInstance().getWxSetting() == null) {
            return false;
        }
        if (!TextUtils.isEmpty(WXControlCenter.getInstance().getWxSetting().getString("flyer_key"))) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Does nothing for a null application or a missing key; otherwise it hands the key to the
     * flyer plugin at process start.
     */
    public static void initApplication(Application application) {
        if (application == null) {
            LogTools.e(TAG, "error post active: application is null " );
            return;
        }

        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().initApplication(application, WXControlCenter.getInstance().getWxSetting().getString("flyer_key"));
        }
    }

    /**
     * Only the flyer plugin is told about activation; GAEventHelpers is not called here.
     */
    public static void active(Activity activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post active: activity is null " );
            return;
        }

        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().onCreateActivity(activity, WXControlCenter.getInstance().getWxSetting().getString("flyer_key"));
        }

    }

    public static void login(Activity activity, String userId, String roleId, String roleName) {
        if (activity == null) {
            LogTools.e(TAG, "error post login: activity is null " );
            return;
        }
        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().login(activity);
        }
        GAEventHelpers.login(activity);
    }

    public static void createRole(Activity activity, String userId, String roleId, String roleName) {
        if (activity == null) {
            LogTools.e(TAG, "error post register: activity is null " );
            return;
        }

        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().createdRole(activity);
        }

        GAEventHelpers.createRole(activity);

    }

    public static void upgrade(Activity activity, String level, String userId, String roleId, String roleName) {
        if (activity == null) {
            LogTools.e(TAG, "error post upgrade: activity is null " );
            return;
        }
        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().upgrade(activity, level);
        }

        GAEventHelpers.upgrade(activity, level);

    }

    /**
     * The two trackers take different arguments. The flyer plugin gets transactionId before price,
     * plus only roleId. GAEventHelpers gets price first, along with all role and product fields,
     * and parses price as an integer count of hundredths.
     */
    public static void onPurchase(Activity activity, String price, String transactionId, String roleId, String roleName, String productId) {
        if (activity == null) {
            LogTools.e(TAG, "error post dailyRecharge: activity is null " );
            return;
        }

        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().onPurchase(activity, transactionId, price, roleId);
        }

        GAEventHelpers.onPurchase(activity, price, transactionId, roleId, roleName, productId);

    }


    /**
     * Same split as onPurchase, except that the flyer plugin gets only the transaction id and the
     * price.
     */
    public static void initiatedCheckout(Activity activity, String price, String transactionId, String roleId, String roleName, String productId) {
        if (activity == null) {
            LogTools.e(TAG, "error post initiatedCheckout: activity is null " );
            return;
        }
        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().initiatedCheckout(activity, transactionId, price);
        }

        GAEventHelpers.initiatedCheckout(activity, price, transactionId, roleId, roleName, productId);

    }

    /**
     * When a key is set, logout goes to the flyer plugin, and it always goes to GAEventHelpers as
     * a "logoutRole" event.
     */
    public static void logout(Activity activity) {
        if (activity == null) {
            LogTools.e(TAG, "error post logout: activity is null " );
            return;
        }

        LogTools.e(TAG, "ignore error post logoutRole");

        if (isFlyerInit()) {
            WXFlyerPlugins.getInstance().logout(activity);
        }

        GAEventHelpers.logout(activity);

    }

}
