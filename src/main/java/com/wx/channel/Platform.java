/*
 * Channel adapter that connects the game platform's WXControlCenter to the WXSDK user centre,
 * Google Play billing and event reporting. init stores the settings and Activity, reports the init
 * result and starts a check for Google purchases that were never consumed. login and loginByOthers
 * sign users in through WXSDK, GPManage or FBManage and pass the results to WXControlCenter.
 * onLoginNew and onLoginLow create the channel user and finish in onWxLogin. pay records the
 * WXPayInfo and starts the WXSDK payment; payByOthers sends a Google payment to GPayManage, and
 * onCheckOrderStatusCallback finishes it. GPayManage reads the Activity and pay info kept here.
 */
package com.wx.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.wx.common.tools.LogTools;
import com.wx.p.config.ServerRequests;
import com.wx.p.facade.SdkManager;
import com.wx.platform.abs.IChannel;
import com.wx.platform.callback.WXCommonListener;
import com.wx.platform.callback.WXUserCallBackListener;
import com.wx.platform.callback.WXActivityListener;
import com.wx.platform.control.WXCallCenter;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.model.WXUser;
import com.wx.sdk.WXSDK;
import com.wx.sdk.callback.PCreateUserListener;
import com.wx.sdk.callback.PExitListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.callback.PPayListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.PayInfo;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Single shared instance, from getInstance; its fields hold the latest Activity, settings and pay
 * info so that the billing code can read them later.
 */
public class Platform extends IChannel {
    private static Platform instance;

    private Dialog pay_dialog;
    private Activity mActivity;
    private WXSetting mWxSetting;
    /**
     * Pay info from the latest pay call; it is null until pay runs, and GPayManage reads it for
     * the product id, the order id and the purchase event.
     */
    private WXPayInfo mWXPayInfo;
    private final String TAG="P8Channel";
    private PAlertManager mPAlertManager;
    public static Platform getInstance() {
        if (instance == null) {
            synchronized (Platform.class) {
                if (instance == null) {
                    instance = new Platform();
                }
            }
        }
        return instance;
    }

    private Platform() {
    }

    /**
     * Only onActivityResult does any work: it forwards each result to both GPManage and FBManage,
     * and all other lifecycle events are ignored.
     */
    public void setActivityListener() {
        WXControlCenter.getInstance().setActivityListener(new WXActivityListener() {
            @Override
            public void onStart(Activity activity) {}
            @Override
            public void onRestart(Activity activity) {}
            @Override
            public void onResume(Activity activity) {}
            @Override
            public void onPause(Activity activity) {}
            @Override
            public void onStop(Activity activity) {}
            @Override
            public void onSaveInstanceState(Activity activity, Bundle outState) {}
            @Override
            public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {}
            @Override
            public void onDestroy(Activity activity) {}
            @Override
            public void onBackPressed(Activity activity) {}
            @Override
            public void onConfigurationChanged(Activity activity, Configuration newConfig) {}
            @Override
            public void onCreate(Activity activity) {}
            @Override
            public void onNewIntent(Activity activity, Intent intent) {}
            @Override
            public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {}

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                GPManage.getInstance().onActivityResult(activity,requestCode,resultCode,data);
                FBManage.getInstance().onActivityResult(activity,requestCode,resultCode,data);
            }
        });
    }

    /**
     * Settings are kept only when they report success, so after a failed init mWxSetting stays
     * null and getClientId returns an empty string.
     */
    public void init(Activity activity, WXSetting setting) {
        LogTools.e(TAG,"ignore error: 1.0.2.");
        setActivityListener();
        // The channel id is set before the success check, so it is stored even when init fails.
        IChannel.channelId = setting.getChannelId();
        mActivity = activity;
        if (setting.isSuccessful()) {
            this.mWxSetting = setting;
            WXControlCenter.getInstance().onInitSuccess();
        } else {
            WXControlCenter.getInstance().onInitFailure(PTools.getResString(activity,"p_c_init_fail"));
        }

        // 上报激活事件
        EventsHelpers.active(activity);

        // A confirmed exit from the SDK calls WXCallCenter.onTimeOver; exit failures are ignored.
        WXSDK.getInstance().setExitListener(new PExitListener() {
            @Override
            public void onExitSuccess(String msg) {
                WXCallCenter.getInstance().onTimeOver();
            }

            @Override
            public void onExitFailure(String msg) {

            }
        });
        // Checks for Google purchases left unconsumed by an earlier session.
        GPayManage.getInstance().queryPurchasesAsync(activity);
    }

    public void login(final Activity activity) {
        this.mActivity = activity;
        // The listener is registered before autoLogin so that this attempt's result reaches it.
        WXSDK.getInstance().setLoginListener(new PLoginListener() {
            @Override
            public void onLoginSuccess(UserEntity userEntity) {
                // A null user counts as a failure and gets a localized message.
                if (userEntity != null) {
                    Map<String,String> params = new HashMap<>();
                    params.put("uid",userEntity.getUid());
                    params.put("userName",userEntity.getAccount());
                    params.put("sessionid",userEntity.getSessionid());
                    WXControlCenter.getInstance().onWxLogin(userEntity.getUid(),userEntity.getAccount(),userEntity.getSessionid(),params);
                } else {
                    WXControlCenter.getInstance().onLoginFailure(PTools.getResString(activity, "p_tips_login_fail"));
                }
            }

            @Override
            public void onLoginFailure(String msg) {
                WXControlCenter.getInstance().onLoginFailure(msg);
            }

            @Override
            public void onChannelLogin() {
            }
        });
        WXSDK.getInstance().autoLogin();
    }

    /**
     * Type 1 starts a Google sign-in through GPManage and shows a loading view until its callback
     * fires; type 2 starts a Facebook login; any other type does nothing.
     */
    public void loginByOthers(int type) {
        LogUtils.e(TAG, "loginByOthers ===> "+type);
        if (1 == type) {
            if (mPAlertManager==null){
                mPAlertManager=new PAlertManager();
            }
            if (mActivity!=null){
                mPAlertManager.showLoadingView(mActivity,PTools.getResString(mActivity,"p_c_loading"));
            }
            // The callback is set before GPManage.login so that the sign-in result is delivered to
            // it.
            GPManage.getInstance().setGPManageCallback(new GPManage.GPManageCallback() {
                @Override
                public void onLoginSuccess(String userId, String idToken,String userName,String email) {
                    if (mPAlertManager!=null){
                        mPAlertManager.dissmissLoadingView();
                    }
                    // Sets hadLoginGG, clears the other PSDKHelper login flags and records userId
                    // as bindUid.
                    PSDKHelper.hadLoginGG = true;
                    PSDKHelper.hadLoginFB = false;
                    PSDKHelper.isAccount = false;
                    PSDKHelper.isVisitor = false;
                    PSDKHelper.bindUid = userId;
                    Map<String,String> params = new HashMap<>();
                    params.put("id_token", idToken);
                    params.put("version", "1.2.0");
                    params.put("wxchannelid", "247");
                    // The id token travels in params and the listener argument is null.
                    WXControlCenter.getInstance().onLoginNew(userId,userName,params,null);
                }
                @Override
                public void onLoginFail(String code,String msg) {
                    if (mPAlertManager!=null){
                        mPAlertManager.dissmissLoadingView();
                    }
                    WXControlCenter.getInstance().onLoginFailure(PTools.getResString(mActivity,"p_c_login_fail")+": "+msg);
                }
            });
            // client_id comes from the stored settings and is empty when init failed.
            GPManage.getInstance().login(mActivity,mWxSetting==null? "":mWxSetting.getString("client_id"));
        } else if (2 == type) {
            FBManage.getInstance().login(mActivity);
        }
    }

    public String getClientId() {
        return mWxSetting==null? "":mWxSetting.getString("client_id");
    }

    public WXSetting getWxSetting() {
        return mWxSetting;
    }

    public void switchAccount(Activity activity) {
        // Account switching is handed to WXControlCenter.getInfant with "10" and an empty string.
        WXControlCenter.getInstance().getInfant("10","");
    }

    public void logout(Activity activity) {
        // Both sign-outs run only when an Activity is given, but logout success is reported in
        // every case.
        if (activity!=null){
            GPManage.getInstance().signOut(activity);
            FBManage.getInstance().logout(activity);
        }
        WXControlCenter.getInstance().onLogoutSuccess();
        
    }

    public void pay(Activity activity, final WXPayInfo payInfo) {
        // The Activity and pay info are stored first, because GPayManage later reads them through
        // getActivity, getCpOrderId and getWXPayInfo.
        this.mActivity=activity;
        this.mWXPayInfo=payInfo;
        // 付款前上报
        EventsHelpers.initiatedCheckout(activity,""+payInfo.getPrice(),payInfo.getOrderId(),payInfo.getRoleId(),payInfo.getRoleName(),payInfo.getProductId());

        // Any leftover Google purchase is checked before the new payment starts.
        GPayManage.getInstance().queryPurchasesAsync(activity);
        wxpay(payInfo);
    }

    public String getCpOrderId() {
        // Returns an empty string until pay has run.
        return mWXPayInfo!=null?mWXPayInfo.getOrderId():"";
    }

    public WXPayInfo getWXPayInfo() {
        return mWXPayInfo;

    }

    /**
     * Copies WXPayInfo into the SDK's PayInfo and starts the WXSDK payment, forwarding its result
     * to WXControlCenter.
     */
    private void wxpay(final WXPayInfo wxPayInfo) {
        PayInfo payInfo = new PayInfo();
        payInfo.setOrder(wxPayInfo.getOrderId());
        // The price is divided by 100 and formatted with two decimals; Locale.US keeps the dot, so
        // 648 gives "6.48".
        payInfo.setMoney(String.format(Locale.US, "%.2f", wxPayInfo.getPrice() * 1.0 / 100));
        payInfo.setProductName(wxPayInfo.getProductName());
        payInfo.setRoleid(wxPayInfo.getRoleId());
        payInfo.setRolename(wxPayInfo.getRoleName());
        payInfo.setServerid(wxPayInfo.getServerId());
        payInfo.setWaresid(wxPayInfo.getProductId());
        // The listener is replaced on each call, so only the latest payment's result is forwarded.
        WXSDK.getInstance().setPayListener(new PPayListener() {
            @Override
            public void onPaySuccess(String msg, String order_id) {
                WXControlCenter.getInstance().onPaySuccess(order_id);
            }

            @Override
            public void onPayFailure(String msg, String order_id) {
                WXControlCenter.getInstance().onPayFailure(msg, order_id);
            }

        });
        WXSDK.getInstance().pay(payInfo);
    }

    /**
     * Type 1 sends the current product to Google Play with the P8 order id it is given; other
     * types are ignored. pay must have run first, because the product id comes from mWXPayInfo.
     */
    public void payByOthers(int type,String p8orderId) {
        LogTools.e(TAG, "payByOthers type ===> "+type);
        LogTools.e(TAG, "p8orderId type ===> "+p8orderId);
        if (1 == type) {
            GPayManage.getInstance().pay(mActivity,mWXPayInfo.getProductId(),p8orderId);
        } 
    }

    /**
     * Ends a Google payment. true consumes the stored purchase, and consumeOrder then reports
     * success; false reports failure for the game order id that handlePurchase stored.
     */
    public void onCheckOrderStatusCallback(boolean result) {
        String cpOrderId = GPayManage.getInstance().getObfuscatedProfileId();
        if (result) {
            GPayManage.getInstance().consumeOrder();
        } else {
            WXControlCenter.getInstance().onPayFailure("fail",cpOrderId);
        }
    }

    public Activity getActivity(){
        return mActivity;
    }

    /**
     * Maps each role event type to its analytics event; other type ids and null arguments send
     * nothing.
     */
    public void  submitRoleData(Activity activity, SubmitData submitData){
        if (activity!=null&&submitData!=null){
            if (submitData.getTypeId()==SubmitData.TYPEID_ENTER_SERVER){
                EventsHelpers.login(activity,submitData.getSdkUid(),submitData.getRoleId(),submitData.getRoleName());
            }else if (submitData.getTypeId()==SubmitData.TYPEID_LEVELUP){
                EventsHelpers.upgrade(activity,submitData.getRoleLevel(),submitData.getSdkUid(),submitData.getRoleId(),submitData.getRoleName());
            }else if (submitData.getTypeId()==SubmitData.TYPEID_CREATE_ROLE){
                EventsHelpers.createRole(activity,submitData.getSdkUid(),submitData.getRoleId(),submitData.getRoleName());
            }else if (submitData.getTypeId()==SubmitData.TYPEID_LOGOUT){
                EventsHelpers.logout(activity);
            }
        }
    }

    /**
     * The user centre's login: the user is stored, its uid and name become the channel's, and
     * the session is checked with the server, which ends in the game's listener (or a new login).
     */
    public void onWxLogin(String uid, String userName, String sessionId, Map<String, String> ids) {
        // ids is turned into JSON and stored as the user's data, and that data is also sent with
        // the session check.
        WXUser user = new WXUser(uid, sessionId, new JSONObject(ids).toString());
        WXControlCenter.getInstance().onLoginSuccess(user);
        // channel_id set here is the value payHandler later uploads orders under.
        IChannel.channel_id = uid;
        IChannel.channel_name = userName;
        ServerRequests.loginVerify(uid, sessionId, user.getData());
    }

    /**
     * A Google or Facebook login: the server creates or logs in the channel user, then it goes on
     * like onWxLogin. dataMap's wxchannelid ("247" Google, "248" Facebook) is the account kind.
     */
    public void onLoginNew(String loginUser, String password, Map<String, String> dataMap, WXUserCallBackListener listener) {
        // Both create paths share createUserListener, so every successful creation ends in
        // onWxLogin.
        WXSDK.getInstance().setCreateUserListener(createUserListener);
        // dataMap must be non-null, because wxchannelid is read from it.
        WXSDK.getInstance().createUserByChannelID(loginUser, password, dataMap.get("wxchannelid"), dataMap);
    }

    /**
     * Like onLoginNew, without the channel data.
     */
    public void onLoginLow(String loginUser, String password, Map<String, String> dataMap, WXUserCallBackListener listener) {
        WXSDK.getInstance().setCreateUserListener(createUserListener);
        WXSDK.getInstance().createUser(loginUser, password);
    }

    /**
     * Rebuilds the same uid, userName and sessionid map that login sends, so the stored user data
     * has the same keys on every route.
     */
    private final PCreateUserListener createUserListener = new PCreateUserListener() {
        @Override
        public void onCreateSuccess(String uid, String channelUserName, String sessionid, String channelid, String channelname, String idcard) {
            Map<String,String> params = new HashMap<>();
            params.put("uid",uid);
            params.put("userName",channelUserName);
            params.put("sessionid",sessionid);
            onWxLogin(uid, channelUserName, sessionid, params);
        }

        @Override
        public void onCreateFailure(String msg) {
            WXControlCenter.getInstance().onLoginFailure(msg);
        }
    };

    /**
     * This channel has no exit screen of its own: the exit is confirmed at once.
     */
    public void exit(Activity activity) {
        WXControlCenter.getInstance().onExitSuccess();
    }

    /**
     * A paid order (price in units, e.g. "6.0") is reported to the server; the first report of
     * an order goes on to the attribution plugins as the purchase event.
     */
    public void payHandler(String orderId, String price) {
        // Uploads under the channel_id set by onWxLogin; onSuccess passes the price the server
        // returns to SdkManager, and failures are dropped.
        ServerRequests.uploadOrder(IChannel.channel_id, orderId, price, new WXCommonListener<String>() {
            @Override
            public void onSuccess(String paidPrice) {
                SdkManager.getInstance().onPay(paidPrice);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
