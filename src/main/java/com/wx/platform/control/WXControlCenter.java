/*
 * Process-wide facade the game calls for init, login, account switching, pay, share, exit and
 * activity lifecycle events. Calls are forwarded to the channel held in the static channel field,
 * to the WXSDK user center, or to both. The class also implements the listener interfaces those
 * layers report back through, and relays results to the game listeners stored by the matching
 * entry points. Static state links the calls: init() must supply the channel and initConfig the
 * setting first. isCanClick and isCanClickP gate repeated taps, and isSwitch picks which game
 * listener a login result reaches.
 */
package com.wx.platform.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.wx.common.tools.LogTools;
import com.wx.common.tools.SpTools;
import com.wx.p.config.ServerRequests;
import com.wx.p.facade.SdkManager;
import com.wx.channel.utils.WXReflectUtil;
import com.wx.p.util.SettingsLoader;
import com.wx.p.util.SplashHelper;
import com.wx.p.util.UserSessionStore;
import com.wx.p.plugin.SharePlugin;
import com.wx.platform.abs.IChannel;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXActivityListener;
import com.wx.platform.callback.WXAuthenticateCallListener;
import com.wx.platform.callback.WXBindCallListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXQueryBindingStatusListener;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.callback.WXSwitchListener;
import com.wx.platform.callback.WXUserCallBackListener;
import com.wx.platform.channel.WXAntiadditionHelper;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.model.WXShareContent;
import com.wx.platform.model.WXUser;
import com.wx.sdk.WXSDK;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.callback.PInitListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.callback.PQueryBindingPhoneStatusListener;
import com.wx.sdk.callback.PThirdListener;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.RoleData;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.utils.NavigationBarUtil;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;

import java.util.HashMap;
import java.util.Map;

public class WXControlCenter implements WXInitListener, WXLoginListener, WXPayListener, WXSwitchListener, WXExitListener, WXLogoutListener, WXAccountListener {


    public static WXControlCenter instance;
    /**
     * Set by init(). login, pay, logout, exit and the other channel calls log and return while it
     * is null.
     */
    public static IChannel channel;
    public WXInitListener initListener;
    public WXLoginListener loginListener;
    public WXSwitchListener switchListener;
    /**
     * Order from the latest pay() call. PayOrderCallback, PayRunnable and onPaySuccess read it, so
     * a second pay() replaces the order they see.
     */
    public WXPayInfo payInfo;
    public WXPayListener payListener;
    /**
     * Created on the first pay() that shows a loading view and reused after that; PayOrderCallback
     * dismisses its loading view.
     */
    public PAlertManager pAlertManager;
    public SelfDialog dialog;
    /**
     * Set to true once the user center hands login over to the channel; switchAccount uses it to
     * choose channel switching over a user-center relogin.
     */
    public boolean isLogin = false;
    /**
     * Set by switchAccount and cleared by the next login success or failure, which then goes to
     * switchListener instead of loginListener.
     */
    public boolean isSwitch = false; //判断是否为切换账号
    /**
     * Loaded by initConfig. While it is still null, getWxSetting returns a fresh empty WXSetting
     * instead.
     */
    public static WXSetting setting;
    /**
     * Last user stored by onLoginSuccess; InformCPAndPostRegister hands it to the game's login or
     * switch listener.
     */
    public static WXUser user;
    public WXLogoutListener logoutListener;
    public WXActivityListener activityListener;
    public WXAccountListener accountListener;
    public WXExitListener exitListener;
    /**
     * Activity from the latest entry point that received one. login(), LoginAgain, authenticate,
     * onInitSuccess, InformCPAndPostRegister and onTimeOver rely on it rather than on a passed
     * activity.
     */
    public static Activity currentActivity;
    /**
     * When true, pay() shows a loading view while the order is being created.
     */
    public boolean mPDialogStatus = true;
    /**
     * Cleared by pay() just before the order request and set back by PayOrderCallback on either
     * outcome, so pay() refuses a second order while one is pending.
     */
    public boolean isCanClickP = true;
    /**
     * Cleared for 2000 ms by blockClickTemporarily; login, pay and bind return at once while it is
     * false.
     */
    public boolean isCanClick = true; //是否防连击


    /**
     * Creates the instance on first use, checking again under the class lock.
     */
    public static WXControlCenter getInstance() {
        if (instance == null)
            synchronized (WXControlCenter.class) {
                if (instance == null)
                    instance = new WXControlCenter();
            }
        return  instance;
    }

    public static IChannel getChannel() {
        return channel;
    }

    /**
     * Loads the static setting and initialises SpTools, which InformCPAndPostRegister later uses
     * to remember reported registrations; setting-dependent calls need this to run first.
     */
    public void initConfig(Context context) {
        setting = SettingsLoader.getInstance().loadSetting(context);
        LogTools.e("WXControlCenter", "initConfig ");
        SpTools.getInstance().init(context);
    }

    /**
     * Forwards the launch to the game's activity listener, then applies display options from the
     * setting, shows the splash and notifies SdkManager.
     */
    public void onCreate(Activity activity) {
        LogTools.e("WXControlCenter", "version: 8.0.5");

        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onCreate");
            activityListener.onCreate(activity);
        }
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // Only the value "1" enables this. On API 28 and later the window may draw into
                // the short-edge cutout; below that the attributes are written back unchanged.
                if ("1".equals(getWxSetting().getString("full_screen"))) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // 全屏显示
                        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    }
                    window.setAttributes(lp);
                }

                if ("1".equals(getWxSetting().getString("hide_navbar"))) {
                    // 隐藏导航栏
                    NavigationBarUtil.hideNavigationBar(window);
                }
            }
        }
        // Splash duration and colour come from the time and color keys of the setting.
        SplashHelper.showSplash(activity, setting.getInt("time"), setting.getString("color"), new SplashHelper.SplashCallback() {
            @Override
            public void onFinish() {
            }
        });
        SdkManager.getInstance().onCreate(activity);
    }

    public boolean isAdChannel(WXSetting setting) {
        if ((!"0".equals(setting.getString("toutiao_appId")) && !TextUtils.isEmpty(setting.getString("toutiao_appId"))) || (!"0".equals(setting.getString("gdt_userId")) && !TextUtils.isEmpty(setting.getString("gdt_userId"))) || (!"0".equals(setting.getString("uc_appId")) && !TextUtils.isEmpty(setting.getString("uc_appId"))) || (!"0".equals(setting.getString("baidu_appId")) && !TextUtils.isEmpty(setting.getString("baidu_appId"))) || (!"0".equals(setting.getString("kuaishou_appId")) && !TextUtils.isEmpty(setting.getString("kuaishou_appId"))) || ("0".equals(setting.getString("iqiyi_appId")) && TextUtils.isEmpty(setting.getString("iqiyi_appId")))) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Stores the activity and listener, then starts the channel's init with the current setting
     * and schedules the launch report; without a channel it stores them and does nothing more. The
     * game's initListener learns of success only from the WXSDK init that onInitSuccess starts.
     */
    public void init(Activity activity, WXInitListener initListener) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        currentActivity = activity;
        this.initListener = initListener;
        WXSetting wxSetting = getWxSetting();
        if (channel != null) {
            LogTools.e("WXControlCenter", "init");
            channel.init(activity, wxSetting);
            SdkManager.getInstance().scheduleLaunchReport();
        }
    }


    /**
     * 渠道登录，调用前先做防连击判断
     *
     * @param activity
     * @param loginListener
     */
    public void login(Activity activity, WXLoginListener loginListener) {
        LogTools.e("WXControlCenter", "login");
        LogTools.e("WXControlCenter", "isCanClick:" + isCanClick);
        //连击判断
        if (!isCanClick) {
            return;
        }
        // The two-second tap block starts here, even when a check below then returns early.
        blockClickTemporarily();
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }


        currentActivity = activity;
        this.loginListener = loginListener;
        // Without a channel the user-center login below is never started.
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }

        // Both listeners are set before WXSDK login() at the end, so the user-center callbacks
        // find them in place.
        WXSDK.getInstance().setLoginListener(new PLoginListener() {
            @Override
            public void onChannelLogin() {
                // Records that the channel took over login, which switchAccount checks later.
                isLogin = true;
                if (getChannel() != null) {
                    // On the UI thread the anti-addiction login runs first, then the channel
                    // login.
                    runOnUiThread(activity, new Runnable() {
                        @Override
                        public void run() {
                            WXAntiadditionHelper.getInstance().login(activity);
                            getChannel().login(activity);
                        }
                    });
                }
            }

            @Override
            public void onLoginFailure(String msg) {
                WXControlCenter.this.onLoginFailure(msg);
            }

            @Override
            public void onLoginSuccess(UserEntity info) {
                // The account is passed to the channel as uid, account and session id, and also
                // packed under the keys uid, userName and sessionid. A null account is reported as
                // a login failure.
                if (info != null) {
                    Map<String, String> idsMap = new HashMap<>();
                    idsMap.put("uid", info.getUid());
                    idsMap.put("userName", info.getAccount());
                    idsMap.put("sessionid", info.getSessionid());
                    WXControlCenter.this.onWxLogin(info.getUid(), info.getAccount(), info.getSessionid(), idsMap);
                } else {
                    WXControlCenter.this.onLoginFailure(PTools.getResString(activity, "p_tips_login_fail"));
                }
            }
        });

        // Third-party callbacks from the user center are forwarded to the channel only when one is
        // set.
        WXSDK.getInstance().setThirdListener(new PThirdListener() {
            @Override
            public void onCheckOrderListener(boolean status) {
                if (getChannel() != null) {
                    getChannel().onCheckOrderStatusCallback(status);
                }
            }

            @Override
            public void loginByOthers(int code) {
                if (getChannel() != null) {
                    getChannel().loginByOthers(code);
                }
            }

            @Override
            public void onGGPayListener(String orderId) {
                if (getChannel() != null) {
                    getChannel().payByOthers(1, orderId);
                }
            }

            @Override
            public void onBindingClickListener(int i) {
            }
        });
        //用户中心统一登录
        WXSDK.getInstance().login();
    }


    @Deprecated
    public void switchAccount(Activity activity, WXSwitchListener
            switchListener) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        LogTools.e("WXControlCenter", "switchAccount");
        currentActivity = activity;
        this.switchListener = switchListener;
        // Marks the coming login result as a switch, so onLoginFailure and InformCPAndPostRegister
        // answer switchListener.
        isSwitch = true;
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        runOnUiThread(activity, new Runnable() {
            @Override
            public void run() {
                // 已走渠道登录时由渠道切换账号，否则由用户中心重新登录
                if (isLogin) {
                    getChannel().switchAccount(activity);
                } else {
                    WXSDK.getInstance().logout();
                    WXSDK.getInstance().autoLogin();
                }
            }
        });

    }

    public void logout(Activity activity, WXLogoutListener logoutListener) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        LogTools.e("WXControlCenter", "logout");
        currentActivity = activity;
        this.logoutListener = logoutListener;
        // The user-center logout runs on the calling thread at once. The channel logout goes
        // through runOnUiThread, which runs it at once only when already on the UI thread.
        WXSDK.getInstance().logout();
        runOnUiThread(activity, new Runnable() {
            @Override
            public void run() {
                getChannel().logout(activity);
            }
        });
    }

    /**
     * Refuses repeats while isCanClick or isCanClickP is false and shows a loading view. It then
     * asks the server to create the order with the channel's user id and name; PayOrderCallback
     * carries on from the reply.
     */
    public void pay(Activity activity, WXPayInfo payInfo, WXPayListener
            payListener) {
        LogTools.e("WXControlCenter", "pay");
        LogTools.e("WXControlCenter", "isCanClick:" + isCanClick + "," + isCanClickP);
        // A refused repeat is reported to the game as a failure with its own order id, unless
        // payInfo or the listener is null.
        if (!isCanClick || !isCanClickP) {
            if (payInfo != null && payListener != null) {
                payListener.onPayFailure(PTools.getResString(activity, "p_tips_operation_too_frequently"), payInfo.getOrderId());
            }
            return;
        }
        blockClickTemporarily();
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        currentActivity = activity;
        this.payListener = payListener;
        this.payInfo = payInfo;
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        if (TextUtils.isEmpty(IChannel.channel_id)) { // 渠道未登录时直接返回支付失败
            payListener.onPayFailure(PTools.getResString(activity, "p_tips_login_fail1"), this.payInfo.getOrderId());
            return;
        }
        // The loading view appears only when mPDialogStatus is true; PayOrderCallback dismisses
        // pAlertManager's view either way once it exists.
        if (mPDialogStatus) {
            if (pAlertManager == null) {
                pAlertManager = new PAlertManager();
            }
            // 创建订单默认显示动画
            pAlertManager.showLoadingView(activity, PTools.getResString(activity, "p_c_loading"));
        }
        // Blocks further pay() calls until PayOrderCallback reports the order result.
        isCanClickP = false;
        ServerRequests.createOrder(IChannel.channel_id, IChannel.channel_name, this.payInfo, new PayOrderCallback(this, activity, payListener));
    }


    public void exit(Activity activity, WXExitListener exitListener) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        LogTools.e("WXControlCenter", "exit");
        currentActivity = activity;
        this.exitListener = exitListener;
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        // The channel exit goes through runOnUiThread while the WXSDK exit below is called
        // directly, so when called off the UI thread the WXSDK exit may run first.
        runOnUiThread(activity, new Runnable() {
            @Override
            public void run() {
                getChannel().exit(activity);
            }
        });
        WXSDK.getInstance().exit();
    }

    public void onDestroy(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onDestroy");
            activityListener.onDestroy(activity);
        }
        SdkManager.getInstance().onDestroy(activity);
        WXSDK.getInstance().onDestroy();
    }


    /**
     * Clears isCanClick and restores it 2000 ms later through a Handler bound to the calling
     * thread's Looper. It must therefore be called from a thread that has a Looper, normally the
     * UI thread.
     */
    public final void blockClickTemporarily() {
        isCanClick = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isCanClick = true;
            }
        }, 2000);
    }


    /**
     * Hands the explicit title, content, image and the two target URLs to the share plugin's own
     * UI.
     */
    public void share(Activity activity, String title, String content, String image,
                      String lineUrl, String facebookUrl, WXShareListener shareListener) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        LogTools.e("WXControlCenter", "share");
        SharePlugin.getInstance().showShare(activity, title, content, image, lineUrl, facebookUrl, shareListener);
    }

    /**
     * Builds a dialog with two share targets. Each choice dismisses the dialog before sharing;
     * closing dismisses it and reports onUserCloseShare.
     */
    public void share(Activity activity, WXShareContent shareContent, WXShareListener
            shareListener) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        // The listeners below dismiss whatever dialog this field holds when they run, so a later
        // share call replaces the one they close.
        dialog = new SelfDialog(activity);
        dialog.setLineListener("", new SelfDialog.LineShareListener() {
            @Override
            public void onLineShare() {
                dialog.dismiss();
                LogTools.e("WXControlCenter", "share line");
                SharePlugin.getInstance().shareToLine(activity, shareContent, shareListener);
            }
        });
        dialog.setFbListener("", new SelfDialog.FbShareListener() {
            @Override
            public void onFbShare() {
                dialog.dismiss();
                LogTools.e("WXControlCenter", "share fb");
                SharePlugin.getInstance().shareToFacebook(activity, shareContent, shareListener);
            }
        });

        dialog.setCloseListener(new SelfDialog.CloseShareListener() {
            @Override
            public void onClose() {
                Log.e("WXControlCenter", "user close share");
                dialog.dismiss();
                shareListener.onUserCloseShare();
            }
        });
        dialog.show();
    }

    public void onPause(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onPause");
            activityListener.onPause(activity);
        }
        SdkManager.getInstance().onPause(activity);
        WXSDK.getInstance().onPause();
    }

    public void onActivityResult(Activity activity, int
            requestCode, int resultCode, Intent data) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onActivityResult");
            activityListener.onActivityResult(activity, requestCode, resultCode, data);
        }
        WXSDK.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onNewIntent(Activity activity, Intent intent) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onNewIntent");
            activityListener.onNewIntent(activity, intent);
        }
    }

    public void onStart(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onStart");
            activityListener.onStart(activity);
        }
    }

    public void onRestart(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onRestart");
            activityListener.onRestart(activity);
        }
    }

    public void onResume(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onResume");
            activityListener.onResume(activity);
        }
        SdkManager.getInstance().onResume(activity);
        WXSDK.getInstance().onResume();
    }

    public void onSaveInstanceState(Activity activity, Bundle
            outState) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onSaveInstanceState");
            activityListener.onSaveInstanceState(activity, outState);
        }
    }

    public void onRestoreInstanceState(Activity activity, Bundle
            savedInstanceState) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onRestoreInstanceState");
            activityListener.onRestoreInstanceState(activity, savedInstanceState);
        }
    }

    public void onStop(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onStop");
            activityListener.onStop(activity);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration
            newConfig) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onConfigurationChanged");
            activityListener.onConfigurationChanged(activity, newConfig);
        }
    }

    public void onRequestPermissionsResult(Activity activity, int
            requestCode, String[] permissions, int[] grantResults) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onRequestPermissionsResult");
            activityListener.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
        WXSDK.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        SdkManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Needs currentActivity from an earlier call although none is passed in. With no activity or
     * no listener it only logs.
     */
    public void authenticate(final WXAuthenticateCallListener
                                     authenticateCallListener) {

        if (currentActivity != null && authenticateCallListener != null) {
            LogTools.e("WXControlCenter", "authenticate");
            WXSDK.getInstance().authenticate(new PAuthenticationCallListener() {
                @Override
                public void onAuthenticationCancel() {
                    authenticateCallListener.onAuthenticationCancel();
                }

                @Override
                public void onAuthenticationSucceed(String msg) {
                    authenticateCallListener.onAuthenticationSucceed(msg);
                }
            });
        } else {
            LogTools.e("WXControlCenter", "current activity may be null");
        }
    }


    /**
     * Uses the same two-second tap block as login and pay, then asks the user center to bind a
     * mobile number and relays the result.
     */
    public void bind(Activity activity, WXBindCallListener listener) {
        LogTools.e("WXControlCenter", "bind");
        LogTools.e("WXControlCenter", "isCanClick:" + isCanClick);
        if (!isCanClick) {
            return;
        }
        blockClickTemporarily();
        if (currentActivity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        currentActivity = activity;
        WXSDK.getInstance().bindingMobile(new PBindCallListener() {
            @Override
            public void onBindFailure(String msg) {
                listener.onBindFailure(msg);
            }

            @Override
            public void onBindSucceed(String msg) {
                listener.onBindSucceed(msg);
            }
        });
    }

    /**
     * Holds a single account listener; a later call replaces it.
     */
    public void addAccountListener(WXAccountListener accountListener) {
        this.accountListener = accountListener;
    }

    public void queryBindingStatus(final WXQueryBindingStatusListener queryListener) {
        LogTools.e("WXControlCenter", "queryBindingStatus...");
        WXSDK.getInstance().queryBindingStatus(new PQueryBindingPhoneStatusListener() {
            @Override
            public void onFailure(String msg) {
                if (queryListener != null) {
                    queryListener.onFailure(msg);
                }
            }

            @Override
            public void onSucceed(boolean isBinding) {
                if (queryListener != null) {
                    queryListener.onSucceed(isBinding);
                }
            }
        });
    }


    /**
     * Called by the user-center login success in login() to hand the account to the channel.
     */
    public void onWxLogin(String uid, String userNick, String sessionId, Map<String, String> ids) {
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        channel.onWxLogin(uid, userNick, sessionId, ids);
    }

    /**
     * Activity.runOnUiThread runs the runnable at once when called on the UI thread and posts it
     * otherwise, so callers cannot assume it has finished on return.
     */
    public void runOnUiThread(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * Sends role data to the channel and then tags it with the channel user id and name for
     * SdkManager; the name falls back to the id when empty. Role id, name, level and zone are then
     * copied into a RoleData for WXSDK.
     */
    public void submitRoleData(Activity activity, SubmitData submitData) {
        if (activity == null) {
            LogTools.e("WXControlCenter", "current activity may be null");
            return;
        }
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        // The channel receives the data before sdkUid and sdkName are set below.
        channel.submitRoleData(activity, submitData);
        submitData.setSdkUid(IChannel.channel_id);
        submitData.setSdkName(TextUtils.isEmpty(IChannel.channel_name) ? IChannel.channel_id : IChannel.channel_name);
        SdkManager.getInstance().submitRoleData(activity, submitData);
        RoleData roleData = new RoleData();
        roleData.setRoleId(submitData.getRoleId());
        roleData.setRoleName(submitData.getRoleName());
        roleData.setRoleLevel(submitData.getRoleLevel());
        roleData.setZoneId(submitData.getZoneId());
        roleData.setZoneName(submitData.getZoneName());
        WXSDK.getInstance().submitRoleData(roleData);
    }

    public void setActivityListener(WXActivityListener activityListener) {


        this.activityListener = activityListener;
    }

    /**
     * Fetches the channel once. It must run before init(activity, listener), login, pay and the
     * other channel calls, which return early while channel is null.
     */
    public void init() {
        if (channel == null) {
            channel = IChannel.getInstance();
        }
    }


    /**
     * Builds InitInfo from the setting and starts the WXSDK init when this callback fires; the
     * game's initListener receives the WXSDK result.
     */
    @Override
    public void onInitSuccess() {
        LogTools.e("WXControlCenter", "onInitSuccess...");
        // 接入SDK
        InitInfo info = new InitInfo();
        WXSetting setting = getWxSetting();
        String channel = setting.getString("channel");
        // The keys site and key are used first, with the prefixed keys as the fallback. For
        // example, a setting holding only play800_site and key uses play800_site for the site and
        // key for the key.
        String site = setting.getString(setting.containsKey("site") ? "site" : "play800_site");
        String key = setting.getString(setting.containsKey("key") ? "key" : "play800_key");
        info.setAid(setting.getString("play800_aid"));
        info.setChannelId(channel);
        info.setSite(site);
        info.setKey(key);
        WXSDK.getInstance().setInitListener(new PInitListener() {
            @Override
            public void onInitFailure(String msg) {
                if (initListener != null) {
                    initListener.onInitFailure(msg);
                }
            }

            @Override
            public void onInitSuccess(String msg) {
                if (initListener != null) {
                    initListener.onInitSuccess();
                }
            }
        });
        // Captcha and cloud gaming are on only for "1". continue_infant and the three login-status
        // switches are on for any value except "0", so "2" turns them on.
        WXSDK.getInstance().setCaptchaStatus(setting.getString("captcha_status").equals("1"));
        WXSDK.getInstance().setCloudGaming(setting.getString("cloud_gaming").equals("1"));
        WXSDK.getInstance().setContinueInfant(!setting.getString("continue_infant").equals("0"));
        WXSDK.getInstance().setFirstPtitle(setting.getString("first_ptitle"));
        WXSDK.getInstance().setDealUser(setting.getString("deal_user"));
        WXSDK.getInstance().setPrivateUser(setting.getString("deal_private"));
        WXSDK.getInstance().setFBLoginStatus(!setting.getString("fb_login_status").equals("0"));
        WXSDK.getInstance().setP8LoginStatus(!setting.getString("p8_login_status").equals("0"));
        WXSDK.getInstance().setQuickLoginStatus(!setting.getString("quick_login_status").equals("0"));
        // Uses currentActivity, so an earlier entry point must have stored it.
        WXSDK.getInstance().initSDK(currentActivity, info);
    }

    public String getChannelId() {
        return IChannel.channelId;
    }

    /**
     * Runs after a successful login. It registers plugins once per uid, then hands the stored user
     * to the switch listener if a switch is pending; otherwise it goes to the login listener, and
     * the floating tool is shown.
     */
    public void InformCPAndPostRegister() {
        if (user != null && !TextUtils.isEmpty(user.getUid()) && currentActivity != null) {
            // For uid 42 the key is postreg42. It is marked "1" before registerPlugins runs, so
            // later logins of that uid skip registration even if that call failed.
            String reportedKey = "postreg" + user.getUid();
            String reported = SpTools.getInstance().getString(reportedKey); // 每个用户只上报一次注册
            if (!"1".equals(reported)) {
                SpTools.getInstance().putString(reportedKey, "1");
                registerPlugins(currentActivity);
            }
        }
        // 此处区分一下切换用户的回调
        if (switchListener != null && isSwitch) {
            // Cleared first so that the next ordinary login reaches loginListener.
            isSwitch = false;
            switchListener.onSwitchSuccess(user);
            return;
        }
        if (loginListener != null) {
            loginListener.onLoginSuccess(user);
            WXSDK.getInstance().showFloatTool();
        }
    }

    // 先注销，再解除防连击限制并重新登录
    public void LoginAgain() {
        Activity activity = currentActivity;
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logout(currentActivity, logoutListener);
                    // Reset because an earlier login left the two-second block on, which would
                    // make login() below return without doing anything.
                    isCanClick = true;
                    login();
                }
            });
        }
    }


    @Override
    public void onInitFailure(String msg) {
        if (initListener != null) {
            initListener.onInitFailure(msg);
        }
    }

    /**
     * Only stores the user and saves its session; the game hears of the login through
     * InformCPAndPostRegister.
     */
    @Override
    public void onLoginSuccess(WXUser user) {
        WXControlCenter.user = user;
        UserSessionStore.saveSession(user.getUid(), user.getSessionId(), user.getData());
    }

    public void onLauncher(Activity activity) {
        currentActivity = activity;
    }

    public void onLaunchCreate(Activity activity) {
        if (activityListener != null) {
            LogTools.e("WXControlCenter", "onLaunchCreate");
            activityListener.onCreate(activity);
            activityListener.onNewIntent(activity, activity.getIntent());
        }
    }

    public void onLaunchApp(Activity activity) {
        SdkManager.getInstance().initPlugins(activity);
    }


    /**
     * Repeats login with the stored activity and listener, and does nothing until login(activity,
     * listener) has stored both.
     */
    public void login() {
        if (currentActivity != null && loginListener != null) {
            login(WXControlCenter.currentActivity, this.loginListener);
        }
    }

    @Deprecated
    public void onLoginLow(String loginUser, String password, Map<String, String> dataMap, WXUserCallBackListener wxUserCallBackListener) {
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }
        channel.onLoginLow(loginUser, password, dataMap, wxUserCallBackListener);
    }

    /**
     * Passes the credentials and extra data straight to the channel.
     */
    public void onLoginNew(String loginUser, String password, Map<String,String> dataMap, WXUserCallBackListener wxUserCallBackListener) {
        if (channel == null) {
            LogTools.e("WXControlCenter", "iChannel==null");
            return;
        }

        channel.onLoginNew(loginUser, password, dataMap, wxUserCallBackListener);
    }


    /**
     * A pending switch takes the failure and clears isSwitch; otherwise the login listener gets
     * it.
     */
    @Override
    public void onLoginFailure(String msg) {
        if (switchListener != null && isSwitch) {
            isSwitch = false;
            switchListener.onSwitchFailure(msg);
            return;
        }
        if (loginListener != null) {
            loginListener.onLoginFailure(msg);
        }
    }

    @Override
    public void onSwitchFailure(String msg) {
        if (switchListener != null) {
            switchListener.onSwitchFailure(msg);
        }
    }

    @Override
    public void onSwitchSuccess(WXUser user) {
        if (switchListener != null) {
            switchListener.onSwitchSuccess(user);
        }
    }

    @Override
    public void onLogoutSuccess() {
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess();
        }
    }

    @Override
    public void onLogoutFailure(String msg) {
        if (logoutListener != null) {
            logoutListener.onLogoutFailure(msg);
        }
    }

    /**
     * The game listener is called later, on the main thread through the main Looper, while
     * payHandler below runs at once.
     */
    @Override
    public void onPaySuccess(String orderId) {
        if (payListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    payListener.onPaySuccess(orderId);
                }
            });
        }
        if (channel != null && payInfo != null) {
            // The price is divided by 100 as a double, so 600 is passed as "6.0" and 1999 as
            // "19.99".
            double price = payInfo.getPrice() * 1.0;
            channel.payHandler(orderId, price / 100 + "");
        }

    }

    /**
     * Posted to the main thread like onPaySuccess; the channel's payHandler is not called on
     * failure.
     */
    @Override
    public void onPayFailure(String msg, String orderId) {
        if (payListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    payListener.onPayFailure(msg, orderId);
                }
            });
        }
    }


    @Override
    public void onAccountLogout() {
        if (accountListener != null) {
            accountListener.onAccountLogout();
        }
    }

    /**
     * Tells the account listener first. Unless time_over is "1", it then finishes the current
     * activity or, with none, kills the process, and a force_close other than "0" also kills it.
     * With time_over "0" and force_close "0", only the activity is finished.
     */
    @Override
    public void onTimeOver() {
        if (accountListener != null) {
            accountListener.onTimeOver();
        }
        if (setting != null) {
            if (setting.getString("time_over").equals("1")) return;
        }
        if (currentActivity != null) {
            currentActivity.finish();
        } else {
            Process.killProcess(Process.myPid());
        }
        if (setting != null) {
            if (!setting.getString("force_close").equals("0")) {
                Process.killProcess(Process.myPid());
            }
        }

    }

    /**
     * After notifying the listener, kills the process only when force_close is exactly "1";
     * onTimeOver, by contrast, kills for any value but "0".
     */
    @Override
    public void onExitSuccess() {
        if (exitListener != null) {
            exitListener.onExitSuccess();
        }
        if (setting != null) {
            if (setting.getString("force_close").equals("1")) {
                Log.i("wx_point", "关闭.");
                Process.killProcess(Process.myPid());
            }
        }
    }

    @Override
    public void onExitFailure(String msg) {
        if (exitListener != null) {
            exitListener.onExitFailure(msg);
        }
    }

    @Override
    public void onGameExit() {
        if (exitListener != null) {
            exitListener.onGameExit();
        }
    }

    /**
     * Returns the loaded setting, or logs and returns a new empty WXSetting each time without
     * storing it.
     */
    public WXSetting getWxSetting() {
        if (setting != null) {
            return setting;
        } else {
            LogTools.e("WXControlCenter", "初始化失败,检查WXApplication配置");
            return new WXSetting();
        }
    }

    /**
     * Registers optional plugins by reflection. Each block catches any exception, logs it and goes
     * on, so a missing class affects only its own block. The first block calls register on a new
     * instance; the second passes the Class object as the target.
     */
    public final void registerPlugins(Activity activity) {
        try {
            Class<?> cls = Class.forName("com.wx.flyer.FlyerPlugins");
            Object obj = cls.newInstance();
            WXReflectUtil.invoke("com.wx.flyer.FlyerPlugins", obj, "register", new Class[]{Context.class}, activity);
        } catch (Exception e) {
            LogTools.e("WXControlCenter", "ignore error: register plugin not found");
            LogTools.e("WXControlCenter", "ignore error: " + e.getMessage());
        }

        try {
            Class<?> cls = Class.forName("com.wx.channel.GAEventHelpers");
            WXReflectUtil.invoke("com.wx.channel.GAEventHelpers", cls, "register", new Class[]{Context.class}, activity);
        } catch (Exception e) {
            LogTools.e("WXControlCenter", "ignore error: register GA-plugin not found");
            LogTools.e("WXControlCenter", "ignore error: GA-plugin " + e.getMessage());
        }
    }

    /**
     * Sends one event to the same two optional plugins as registerPlugins, with the same
     * catch-and-log handling for each plugin.
     */
    public void postEvent(Activity activity, String eventName, Map<String, Object> map) {
        try {
            Class<?> cls = Class.forName("com.wx.flyer.FlyerPlugins");
            Object obj = cls.newInstance();
            WXReflectUtil.invoke("com.wx.flyer.FlyerPlugins", obj, "postEvent", new Class[]{Context.class, String.class, Map.class}, activity, eventName, map);
        } catch (Exception e) {
            LogTools.e("WXControlCenter", "ignore error: postEvent plugin not found");
            LogTools.e("WXControlCenter", "ignore error: " + e.getMessage());
        }

        try {
            Class<?> cls = Class.forName("com.wx.channel.GAEventHelpers");
            WXReflectUtil.invoke("com.wx.channel.GAEventHelpers", cls, "postEvent", new Class[]{Context.class, String.class, Map.class}, activity, eventName, map);
        } catch (Exception e) {
            LogTools.e("WXControlCenter", "ignore error: GA postEvent plugin not found");
            LogTools.e("WXControlCenter", "ignore error:  GA postEvent  " + e.getMessage());
        }
    }

    /**
     * Passes the name and ID card number straight to the WXSDK.
     */
    public void getInfant(String name, String idCard) {
        WXSDK.getInstance().getInfant(name, idCard);
    }
}
