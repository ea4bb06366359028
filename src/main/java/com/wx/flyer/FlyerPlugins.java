/*
 * Reports app and game events to the AppsFlyer SDK through its shared AppsFlyerLib instance.
 * initApplication must configure the SDK with the dev key before start begins the session. After
 * that, each event method builds a parameter map and passes it to logEvent with a listener that
 * only logs the outcome. Prices arrive as integer strings in cents and are converted to currency
 * units before being sent as revenue. onPurchase also keeps a per-role flag through SpTools, so
 * the custom firstpurchase event is resent until one send for that role succeeds.
 */
package com.wx.flyer;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.wx.common.tools.SpTools;

import java.util.HashMap;
import java.util.Map;

public class FlyerPlugins {
    /**
     * Tag shared by every log line in this class, including the listener callbacks.
     */
    private static final String LOG_TAG = "wx_flyer_action";

    /**
     * Passes null as the conversion data listener, so no attribution data is delivered back to
     * this class.
     */
    public void initApplication(Application application,String key){
        Log.i(LOG_TAG,"ignore error: do initApplication... key ===> "+key);
        AppsFlyerLib.getInstance().init(key,null,application);
    }

    public void start(Context context, String key){
        Log.i(LOG_TAG,"ignore error: do start... key ===> "+key);
        // The listener only logs, so a failed start is neither retried nor reported to the caller.
        AppsFlyerLib.getInstance().start(context, key, new AppsFlyerRequestListener() {

            @Override
            public void onSuccess() {
                Log.i(LOG_TAG, "start success...");
            }

            @Override
            public void onError(int code, @NonNull String description) {
                Log.i(LOG_TAG, "start failed...:\nError code: "
                        + code + "\n"
                        + "Error description: " + description);
            }
        });
    }

    public void register(Context context){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Sends the standard complete-registration event with the registration method fixed to
        // "app".
        eventValue.put(AFInAppEventParameterName.REGSITRATION_METHOD, "app");
        AppsFlyerLib.getInstance().logEvent(context,
                AFInAppEventType.COMPLETE_REGISTRATION, eventValue,new AppsFlyerRequestListener() {

                    @Override
                    public void onSuccess() {
                        Log.d(LOG_TAG, "register... success");
                    }

                    @Override
                    public void onError(int code, @NonNull String description) {
                        Log.d(LOG_TAG, "register... fail:\nError code: " + code + "\n" + "Error description: " + description);
                    }
                });
    }

    /**
     * Sends a custom event named createdRole with no parameters.
     */
    public void createdRole(Context context){
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().logEvent(context, "createdRole", eventValue, new AppsFlyerRequestListener() {

            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, "createdRole... success");
            }

            @Override
            public void onError(int code, @NonNull String description) {
                Log.d(LOG_TAG, "createdRole... fail:\nError code: " + code + "\n" + "Error description: " + description);
            }
        });
    }

    /**
     * Sends the standard login event with an empty parameter map.
     */
    public void login(Context context){
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.LOGIN, eventValue, new AppsFlyerRequestListener() {

            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, "login... success");
            }

            @Override
            public void onError(int code, @NonNull String description) {
                Log.d(LOG_TAG, "login... fail:\nError code: " + code + "\n" + "Error description: " + description);
            }
        });
    }

    public void upgrade(Context context,String level){
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // A null or empty level is sent as an empty string, so the level parameter is always
        // present.
        String lev = TextUtils.isEmpty(level)?"":level;
        eventValue.put(AFInAppEventParameterName.LEVEL,""+lev);
        AppsFlyerLib.getInstance().logEvent(context,
                AFInAppEventType.LEVEL_ACHIEVED, eventValue, new AppsFlyerRequestListener() {
                    public void  onSuccess(){
                        Log.d(LOG_TAG, "upgrade... success");
                    }

                    @Override
                    public void onError(int code, @NonNull String description) {
                        Log.d(LOG_TAG, "upgrade... fail:\nError code: " + code + "\n" + "Error description: " + description);
                    }
                });
    }

    /**
     * Posts the purchase with productId as the order id, after converting the price from cents.
     * For a role without the stored flag, it also posts firstpurchase. priceString must not be
     * null, because equals is called on it before any empty check.
     */
    public void onPurchase(Context context,String productId,String priceString,String roleId){

        /**
         * 支付达成
         * 例：如果支付渠道中元到分的值为2.05元，则支付渠道中返回的值为205
         */
        Log.d(LOG_TAG,"onPurchase... price "+priceString);
        // The four price points 199, 299, 499 and 699 each post a c_d_1 event carrying roleID, and
        // then their revenue is replaced by 99 cents. Any other price passes through unchanged.
        // For example, "499" is reported as 0.99, while "1500" stays 15.0.
        if (priceString.equals("199")){
            Map<String, Object> eventValue1 = new HashMap<String, Object>();
            eventValue1.put("roleID",roleId);
            postEvent(context,"c_d_1", eventValue1);
            Log.d(LOG_TAG,"cutdown... price99");
            priceString = "99";
        }else if (priceString.equals("299")){
            Map<String, Object> eventValue1 = new HashMap<String, Object>();
            eventValue1.put("roleID",roleId);
            postEvent(context,"c_d_1", eventValue1);
            Log.d(LOG_TAG,"cutdown... price99");
            priceString = "99";
        }else if (priceString.equals("499")){
            Map<String, Object> eventValue1 = new HashMap<String, Object>();
            eventValue1.put("roleID",roleId);
            postEvent(context,"c_d_1", eventValue1);
            Log.d(LOG_TAG,"cutdown... price99");
            priceString = "99";
        }else if (priceString.equals("699")){
            Map<String, Object> eventValue1 = new HashMap<String, Object>();
            eventValue1.put("roleID",roleId);
            postEvent(context,"c_d_1", eventValue1);
            Log.d(LOG_TAG,"cutdown... price99");
            priceString = "99";
        }

        //1.转换分到元
        float price = 0;
        // An empty string leaves price at 0, and a non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(priceString)){
            // Multiplying by 1.0f before dividing keeps the fraction, so 99 becomes 0.99 instead
            // of the integer 0.
            price = Integer.parseInt(priceString)*1.0f/100;
        }

        Log.d(LOG_TAG,"onPurchase... value "+price);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        // Revenue is stored as a Float, not a string.
        eventValue.put(AFInAppEventParameterName.REVENUE,price);
        // A null or empty productId is sent as an empty order id.
        String orderId = TextUtils.isEmpty(productId)?"":productId;
        eventValue.put(AFInAppEventParameterName.ORDER_ID, orderId);
        AppsFlyerLib.getInstance().logEvent(context,
                AFInAppEventType.PURCHASE, eventValue, new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(LOG_TAG, "onPurchase... success ");
                    }

                    @Override
                    public void onError(int code, @NonNull String description) {
                        Log.d(LOG_TAG, "onPurchase... fail:\nError code: " + code + "\n" + "Error description: " + description);
                    }
                });
        // Without a roleId, the first-purchase check is skipped entirely.
        if (!TextUtils.isEmpty(roleId)){
            final String spkey = roleId+"firstpurchase";
            String spValue = SpTools.getInstance().getString(spkey);
            // The flag is written only in the success callback. Every purchase made before a send
            // succeeds, including while one is still pending or after one has failed, therefore
            // sends firstpurchase again.
            if (!"1".equals(spValue)){
                // Reuses the purchase map, so firstpurchase carries the same revenue and order id.
                AppsFlyerLib.getInstance().logEvent(context, "firstpurchase", eventValue, new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(LOG_TAG, "firstpurchase... success ");
                        SpTools.getInstance().putString(spkey,"1");
                    }

                    @Override
                    public void onError(int code, @NonNull String description) {
                        Log.d(LOG_TAG, "firstpurchase... fail:\nError code: " + code + "\n" + "Error description: " + description);
                    }
                });
            }
        }
    }

    /**
     * Uses the same cents-to-units conversion and order id handling as onPurchase, but without the
     * price remapping or first-purchase tracking. Unlike onPurchase, a null priceString here gives
     * revenue 0.
     */
    public void initiatedCheckout(Context context,String productId,String priceString){
        //1.转换分到元
        float price = 0;
        if (!TextUtils.isEmpty(priceString)){
            price = Integer.parseInt(priceString)*1.0f/100;
        }

        Log.d(LOG_TAG,"initiatedCheckout... value "+price);
        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put(AFInAppEventParameterName.REVENUE,price);
        String orderId = TextUtils.isEmpty(productId)?"":productId;
        eventValue.put(AFInAppEventParameterName.ORDER_ID, orderId);
        AppsFlyerLib.getInstance().logEvent(context,
                AFInAppEventType.INITIATED_CHECKOUT, eventValue, new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(LOG_TAG, "initiatedCheckout... success ");
                    }

                    @Override
                    public void onError(int code, @NonNull String description) {
                        Log.d(LOG_TAG, "initiatedCheckout... fail:\nError code: " + code + "\n" + "Error description: " + description);
                    }
                });
    }

    /**
     * Sends a custom logoutRole event with no parameters.
     */
    public void logout(Context context){
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        AppsFlyerLib.getInstance().logEvent(context, "logoutRole", eventValue, new AppsFlyerRequestListener() {

            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, "logout... success");
            }

            @Override
            public void onError(int code, @NonNull String description) {
                Log.d(LOG_TAG, "logout... fail:\nError code: " + code + "\n" + "Error description: " + description);
            }
        });
    }

    /**
     * Generic sender for custom events. parms goes to the SDK as given, and the result is only
     * logged.
     */
    public void postEvent(Context context,String event,Map<String,Object> parms){
        AppsFlyerLib.getInstance().logEvent(context,
                event, parms, new AppsFlyerRequestListener() {
                    @Override
                    public void onSuccess() {
                        Log.d(LOG_TAG, "postEvent... success ");
                    }

                    @Override
                    public void onError(int code, @NonNull String description) {
                        Log.d(LOG_TAG, "postEvent... fail:\nError code: " + code + "\n" + "Error description: " + description);
                    }
                });
    }

}
