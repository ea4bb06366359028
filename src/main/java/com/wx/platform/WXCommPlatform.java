/*
 * Exposes the SDK entry points a game calls, forwarding payment, login, sharing and Activity
 * lifecycle events to WXControlCenter, and runs the start-up sequence itself. onCreate picks one
 * of three paths: load remote config and then check the phone-state permission, run the agreement
 * flow driven by AgreementCheckTask and its handler chain, or request the permission directly.
 * Remote config is fetched per aid, with retries and a built-in fallback, and the resulting hosts
 * go into ApiPaths and SpTools before a ConfigCallback continues. Each path ends in launchApp or
 * startAppAfterPrivacy, which report privacy consent once and then initialise WXControlCenter.
 * Instance fields hold the activity, listeners, agreement version and notified flag that the
 * helper classes share.
 */
package com.wx.platform;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.wx.common.tools.SpTools;
import com.wx.p.config.ActionCallback;
import com.wx.p.config.ApiPaths;
import com.wx.p.config.ServerRequests;
import com.wx.p.permission.PermissionManager;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXCallBackListener;
import com.wx.platform.callback.WXChannelBindEmailListener;
import com.wx.platform.callback.WXDealContentListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXPrivacyStatusListener;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.platform.model.WXShareContent;
import com.wx.sdk.callback.ChannelBindEmailListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXCommPlatform {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static WXCommPlatform instance = null;

    /**
     * The field is checked again inside the class lock, so two threads racing on the first call
     * create only one instance.
     */
    public static WXCommPlatform getInstance() {
        if (instance == null) {
            synchronized (WXCommPlatform.class) {
                if (instance == null) {
                    instance = new WXCommPlatform();
                }
            }
        }
        return instance;
    }

    /**
     * 添加账号监听事件
     */
    public void addAccountListener(WXAccountListener listener) {
        WXControlCenter.getInstance().addAccountListener(listener);
    }

    /**
     * 渠道绑定邮箱
     */
    public void channelBindEmail(Activity activity, WXChannelBindEmailListener listener) {
        // The result listener is called without a null check, so a non-null listener is required;
        // the flag is set before the UI opens.
        PSDKHelper.isBindEmail = true;
        PSDKHelper.getInstance().showEmailRegisterUI(new ChannelBindEmailListener() {
            @Override
            public void wBindEmailFailure(String message) {
                listener.channelBindEmailFail(message);
            }

            @Override
            public void wBindEmailSuccess() {
                listener.channelBindEmailSuccess();
            }
        });
    }

    /**
     * 销毁账号
     */
    public void destroyAccount() {
        // The help page address is the payment base plus a help path, with the site from the init
        // info as a query parameter.
        String url = PSDKHelper.getPAYUrl() + "/help/index?site=" + PSDKHelper.getInitInfo().getSite();
        LogUtils.e("Point", "DestroyAccountUrl url ===> " + url);
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            PSDKHelper.getActivity().startActivity(intent);
        } catch (Exception e) {
            //打不开浏览器，使用webView加载
            PSDKHelper.getInstance().loadUrl(url);
        }
    }

    /**
     * 退出游戏
     * activity.this 当前上下文
     */
    public void exit(Activity activity, WXExitListener listener) {
        WXControlCenter.getInstance().exit(activity, listener);
    }

    /**
     * 登录，需要调用登录的activity
     */
    public void login(Activity activity, WXLoginListener listener) {
        WXControlCenter.getInstance().login(activity, listener);
    }

    /**
     * 退出登录账号，需要传入调用退出登录账号的activity
     */
    public void logout(Activity activity, WXLogoutListener listener) {
        WXControlCenter.getInstance().logout(activity, listener);
    }

    /**
     * activity onActivityResult
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Both the control center and the permission manager see every result, the control center
        // first.
        WXControlCenter.getInstance().onActivityResult(activity, requestCode, resultCode, data);
        PermissionManager.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {
        WXControlCenter.getInstance().onConfigurationChanged(activity, newConfig);
    }

    /**
     * activity create
     *
     * @param activity 需要传入当前activity.this
     * @param listener SDK 初始化结果回调
     */
    public void onCreate(final Activity activity, final WXInitListener listener) {
        // The control center is initialised and given the activity before any branch. The activity
        // and listener are kept because loadRemoteConfig reads this.activity and reports config
        // errors to initListener.
        WXControlCenter.getInstance().init();
        WXControlCenter.getInstance().onCreate(activity);
        this.activity = activity;
        this.initListener = listener;
        final WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        // setUserAgreed must be called before onCreate to reach this branch, which loads config
        // and then runs the 48-hour phone-state check instead of any agreement dialog.
        if (userAgreed) {
            loadRemoteConfig(new ConfigCallback() {
                @Override
                public void onConfigLoaded() {
                    checkPhoneStatePermission(activity, listener);
                }
            });
            return;
        }
        // Any permissions_dialog value other than "0", null included, starts the agreement flow
        // once config loads.
        if (!"0".equals(setting.getString("permissions_dialog"))) {
            // AgreementCheckTask is the ConfigCallback here, so the switch query starts only after
            // the hosts are set.
            loadRemoteConfig(new AgreementCheckTask(this, activity, setting, listener));
        } else if (setting.isSuccessful() && "0".equals(setting.getString("permissions")) &&
                (TextUtils.isEmpty(setting.getString("kuaishou_appId")) || "0".equals(setting.getString("kuaishou_appId"))) &&
                (TextUtils.isEmpty(setting.getString("baidu_appId")) || "0".equals(setting.getString("baidu_appId")))
        ) {
            // No dialog and no permission are needed, so startAppAfterPrivacy reports consent,
            // loads config and then initialises.
            startAppAfterPrivacy(activity, listener);
        } else {
            PermissionManager.getInstance().requestPermission(activity, new PermissionManager.PermissionCallback() {
                @Override
                public void onGranted() {
                    startAppAfterPrivacy(activity, listener);
                }

                @Override
                public void onDenied() {
                    // From Android 10 a denial still continues; below it, init fails with the
                    // permission error.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startAppAfterPrivacy(activity, listener);
                    } else {
                        if (null != listener) {
                            listener.onInitFailure(WXCallBackListener.TXT_Permission_ERROR);
                        }
                    }
                }
            }, Manifest.permission.READ_PHONE_STATE);
        }
    }

    /**
     * 申请电话权限，授权后加载远程配置
     */
    public void onLauncher(final Activity activity, final WXInitListener listener) {
        // activity is stored first because loadRemoteConfig passes this.activity to the request.
        // initListener is not set here, so an empty aid is reported only if an earlier onCreate
        // set a listener.
        this.activity = activity;
        WXControlCenter.getInstance().onLauncher(activity);
        // Config loads only after the permission is granted. Success then calls onInitSuccess
        // directly, and this path never calls launchApp.
        PermissionManager.getInstance().requestPermission(activity, new PermissionManager.PermissionCallback() {
            @Override
            public void onGranted() {

                loadRemoteConfig(new ConfigCallback() {
                    @Override
                    public void onConfigLoaded() {
                        if (listener != null) {
                            listener.onInitSuccess();
                        }
                    }
                });
            }

            @Override
            public void onDenied() {
                if (listener != null) {
                    listener.onInitFailure(WXCallBackListener.TXT_Permission_ERROR);
                }
            }
        }, Manifest.permission.READ_PHONE_STATE);

    }

    /**
     * 启动页 Activity 创建
     */
    public void onLaunchCreate(Activity activity) {
        // Initialises the control center before passing on the launch activity, as onCreate does.
        WXControlCenter.getInstance().init();
        WXControlCenter.getInstance().onLaunchCreate(activity);
    }

    /**
     * activity destroy
     */
    public void onDestroy(Activity activity) {
        WXControlCenter.getInstance().onDestroy(activity);
    }

    /**
     * activity intent
     */
    public void onNewIntent(Activity activity, Intent intent) {
        WXControlCenter.getInstance().onNewIntent(activity, intent);
    }

    /**
     * activity pause
     */
    public void onPause(Activity activity) {
        WXControlCenter.getInstance().onPause(activity);
    }

    /** 处理权限请求回调
     * @param activity 调用的activity
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        WXControlCenter.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * activity restart
     */
    public void onRestart(Activity activity) {
        WXControlCenter.getInstance().onRestart(activity);
    }

    /**
     * activity restoreInstanceState
     */
    public void onRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        WXControlCenter.getInstance().onRestoreInstanceState(activity, savedInstanceState);
    }

    /**
     * activity resume
     */
    public void onResume(Activity activity) {
        WXControlCenter.getInstance().onResume(activity);
    }

    /**
     * activity SaveInstanceState
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        WXControlCenter.getInstance().onSaveInstanceState(activity, outState);
    }

    /**
     * activity start
     */
    public void onStart(Activity activity) {
        WXControlCenter.getInstance().onStart(activity);
    }

    /**
     * activity stop
     */
    public void onStop(Activity activity) {
        WXControlCenter.getInstance().onStop(activity);
    }

    /**
     * 支付接口
     *
     * @param activity 当前上下文
     * @param wxPayInfo 支付参数
     * @param listener 支付结果回调
     */
    public void pay(Activity activity, WXPayInfo wxPayInfo, WXPayListener listener) {

        WXControlCenter.getInstance().pay(activity, wxPayInfo, listener);
    }

    /**
     * 自定义事件
     *
     * @param activity  当前上下文
     * @param eventName 事件名称
     * @param eventMap  事件内容
     */
    public void postEvent(Activity activity, String eventName, Map<String, Object> eventMap) {

        WXControlCenter.getInstance().postEvent(activity, eventName, eventMap);
    }

    /**
     * 跳转评分
     *
     * @param activity 当前上下文
     */
    public void rateUs(Activity activity) {
        // A null activity is ignored because both the package name and the toast need it.
        if (activity == null) {
            return;
        }
        try {
            // setPackage limits the intent to the com.android.vending package. If no activity can
            // handle it, startActivity throws and the toast below shows instead.
            Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, PTools.getResString(activity, "p_c_s3"), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

    /**
     * 关于隐私协议
     *
     * @param listener 隐私同意状态监听
     */
    public void setPrivacyStatusListener(WXPrivacyStatusListener listener) {
        // Only stored here. launchApp, startAppAfterPrivacy and the dialog handlers call it at
        // most once, guarded by privacyNotified.
        this.privacyStatusListener = listener;
    }

    /**
     * 设置用户是否同意隐私协议
     *
     * @param userAgreed true-用户同意隐私协议 false-用户不同意隐私协议
     */
    public void setUserAgreed(boolean userAgreed) {
        // Read only in onCreate, so it must be set before that call to skip the agreement flow.
        this.userAgreed = userAgreed;
    }

    /**
     * 分享
     *
     * @param activity     当前上下文
     * @param shareContent 分享内容
     * @param listener     分享结果回调
     */
    public void share(Activity activity, WXShareContent shareContent, WXShareListener listener) {
        WXControlCenter.getInstance().share(activity, shareContent, listener);
    }

    /**
     * 上报角色数据
     *
     * @param activity 当前上下文
     * @param data     data数据模型
     */
    public void submitRoleData(Activity activity, SubmitData data) {
        WXControlCenter.getInstance().submitRoleData(activity, data);
    }

    /**
     * Number of retries of the remote config request before the built-in hosts are used.
     */
    private static final int MAX_ATTEMPTS = 3;

    /**
     * Set once consent or refusal has been reported, so the privacy callback fires at most once
     * per instance unless setPrivacyNotified clears it.
     */
    public boolean privacyNotified = false;
    public boolean userAgreed = false;
    /**
     * Agreement version from the server, set by DealVersionHandler and saved when the user
     * accepts; -1 until then.
     */
    public int dealVersion = -1;
    /**
     * Static, so failures are counted across all loads and instances; reset to 0 after any success
     * or fallback.
     */
    public static int attemptCount;
    /**
     * Context passed by loadRemoteConfig to its request; set by onCreate and onLauncher.
     */
    public Activity activity = null;
    /**
     * Receives the config error when the aid is empty; set only by onCreate.
     */
    public WXInitListener initListener = null;
    public WXPrivacyStatusListener privacyStatusListener = null;

    // 供协议与权限回调类访问的静态入口
    public static void checkPermission(WXCommPlatform platform, Activity activity, WXInitListener listener) {
        platform.checkPhoneStatePermission(activity, listener);
    }

    public static void startAppAfterPrivacy(WXCommPlatform platform, Activity activity, WXInitListener listener) {
        platform.startAppAfterPrivacy(activity, listener);
    }

    public static int getDealVersion(WXCommPlatform platform) {
        return platform.dealVersion;
    }

    public static void showUpdatedDealDialog(WXCommPlatform platform, Activity activity, WXSetting setting, WXInitListener listener) {
        platform.showUpdatedDealDialog(activity, setting, listener);
    }

    public static void showDealDialog(WXCommPlatform platform, Activity activity, WXSetting setting, WXInitListener listener) {
        platform.showDealDialog(activity, setting, listener);
    }

    public static int setDealVersion(WXCommPlatform platform, int dealVersion) {
        platform.dealVersion = dealVersion;
        return dealVersion;
    }

    public static void launchApp(WXCommPlatform platform, Activity activity, WXInitListener listener) {
        platform.launchApp(activity, listener);
    }

    public static boolean isPrivacyNotified(WXCommPlatform platform) {
        return platform.privacyNotified;
    }

    public static int getAttemptCount() {
        return attemptCount;
    }

    public static WXPrivacyStatusListener getPrivacyStatusListener(WXCommPlatform platform) {
        return platform.privacyStatusListener;
    }

    public static int setAttemptCount(int count) {
        attemptCount = count;
        return count;
    }

    public static void loadRemoteConfig(WXCommPlatform platform, ConfigCallback callback, String url) {
        platform.loadRemoteConfig(callback, url);
    }

    public static void loadDealContent(WXCommPlatform platform, Activity activity, WXSetting setting, WXInitListener listener) {
        platform.loadDealContent(activity, setting, listener);
    }

    public static boolean setPrivacyNotified(WXCommPlatform platform, boolean privacyNotified) {
        platform.privacyNotified = privacyNotified;
        return privacyNotified;
    }

    public static void loadRemoteConfig(WXCommPlatform platform, ConfigCallback callback) {
        platform.loadRemoteConfig(callback);
    }

    /**
     * Asks for READ_PHONE_STATE at most once per 48 hours unless the setting marks an ad channel.
     * Every outcome ends in launchApp, except a denial below Android 10 on an ad channel, which
     * fails init.
     */
    public final void checkPhoneStatePermission(Activity activity, WXInitListener listener) {
        String lastAsked = SPutils.getUtils(activity).getString("SP_WX_PERMISSION_TIME_PHONE", "0");
        long lastAskedMillis = 0;
        try {
            // A value that does not parse leaves 0, which makes the window count as passed.
            lastAskedMillis = Long.parseLong(lastAsked);
        } catch (Exception e) {
        }
        // 48 hours is 172,800,000 ms, so with a stored time T the request is due once now >= T +
        // 172,800,000.
        long two_days = 1000L * 60 * 60 * 48;
        // && binds tighter than ||, so an ad channel asks regardless of the stored time.
        if (!TextUtils.isEmpty(lastAsked) && lastAskedMillis + two_days <= System.currentTimeMillis()
                || WXControlCenter.getInstance().isAdChannel(WXControlCenter.getInstance().getWxSetting())) {
            if (!PermissionManager.getInstance().hasPermission(activity, Manifest.permission.READ_PHONE_STATE)) {
                // The time is stored before asking, so a request that never calls back still
                // blocks the next one for 48 hours.
                SPutils.getUtils(activity).putString("SP_WX_PERMISSION_TIME_PHONE", "" + System.currentTimeMillis());
                PermissionManager.getInstance().requestPermission(activity, new PermissionManager.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        launchApp(activity, listener);
                    }

                    @Override
                    public void onDenied() {
                        // Storing the time again on denial restarts the window from the moment of
                        // refusal.
                        SPutils.getUtils(activity).putString("SP_WX_PERMISSION_TIME_PHONE", "" + System.currentTimeMillis());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            launchApp(activity, listener);
                        } else {
                            if (WXControlCenter.getInstance().isAdChannel(WXControlCenter.getInstance().getWxSetting())) {
                                if (null != listener) {
                                    listener.onInitFailure(WXCallBackListener.TXT_Permission_ERROR);
                                }
                            } else {
                                launchApp(activity, listener);
                            }
                        }

                    }

                }, Manifest.permission.READ_PHONE_STATE);
            } else {
                // The permission is already held, so the app launches without touching the stored
                // time.
                launchApp(activity, listener);
            }
        } else {
            launchApp(activity, listener);
        }
    }

    //启动应用的状态
    public final void launchApp(Activity _context, WXInitListener _listener) {
        // Reports consent once, then starts the control center directly. Unlike
        // startAppAfterPrivacy it loads no config; the paths in this class and its helper classes
        // reach it only after loadRemoteConfig has called back.
        if (privacyStatusListener != null && !privacyNotified) {
            privacyNotified = true;
            privacyStatusListener.onPrivacyStatusCallback(true);
        }
        // onLaunchApp runs before init, in the same order as in startAppAfterPrivacy.
        WXControlCenter.getInstance().onLaunchApp(_context);
        WXControlCenter.getInstance().init(_context, _listener);
    }

    public final void loadRemoteConfig(ConfigCallback _callback) {
        // The setting config_url (the server stand-in's base + "/config/" in tests) overrides the host.
        WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        // config_url wins whenever the key exists; otherwise the built-in base is used.
        String url = setting.containsKey("config_url") ? setting.getString("config_url") : "https://oss.sdk-host.example/config/";
        loadRemoteConfig(_callback, url);
    }

    //从服务器获取配置
    public final void loadRemoteConfig(final ConfigCallback _callback, final String _url) {
        String aid = WXControlCenter.getInstance().getWxSetting().getString("play800_aid");
        // Example: a base ending in /config/ and aid 123 give /config/123.txt under that base.
        String wxUrl = _url + aid + ".txt";
        // wxUrl is requested only when aid is non-empty.
        if (!TextUtils.isEmpty(aid)) {
            // startFlow takes the stored activity field rather than a parameter, so it uses
            // whatever activity onCreate or onLauncher last set.
            ServerRequests.startFlow(activity, wxUrl, new ActionCallback() {

                @Override
                public void onSuccess(String _responseStr) {
                    Log.e("wx_WXCommPlatform", "Response Success" + attemptCount);
                    JSONObject responseJson;
                    try {
                        responseJson = new JSONObject(_responseStr);
                        // A missing key or a malformed body throws here. Nothing is stored until
                        // all five values parse, and the failure is then counted as onFailure's.
                        JSONObject jsonObject = responseJson.getJSONObject("url_address");
                        String platform_url = jsonObject.getString("platform_url");//一级地址
                        String rg_url = jsonObject.getString("rg_url");//实名认证
                        String data_url = jsonObject.getString("data_url");//数据中心
                        String general_url = jsonObject.getString("general_url");//通用地址
                        String fcm_url = jsonObject.getString("fcm_url");//防沉迷

                        // Four hosts go into ApiPaths; fcm_url is only saved to SpTools.
                        ApiPaths.platformUrl = platform_url;
                        ApiPaths.generalUrl = general_url;
                        ApiPaths.dataUrl = data_url;
                        ApiPaths.rgUrl = rg_url;
                        Map<String, String> map = new HashMap<>();
                        map.put("platform_url", platform_url);
                        map.put("general_url", general_url);
                        map.put("rg_url", rg_url);
                        map.put("data_url", data_url);
                        map.put("fcm_url", fcm_url);
                        SpTools.getInstance().putAll(map);
                        // Resetting lets the next load start with a fresh count of retries.
                        attemptCount = 0;
                        _callback.onConfigLoaded();

                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                        Log.e("wx_WXCommPlatform", "JSONException");
                        onFailure();
                    }
                }

                @Override
                public void onFailure() {
                    // The returned value is the count before the increment and is ignored; the
                    // check below reads the new count.
                    incrementAttemptCount();
                    Log.e("wx_WXCommPlatform", "Response Fail" + attemptCount);
                    // The count rises on every failure. Counts 1 to 3 retry. Count 4 switches to
                    // the built-in hosts, resets the count as a success does, and goes on.
                    if (attemptCount < MAX_ATTEMPTS + 1) {
                        // The retry goes through the one-argument overload, so config_url is read
                        // again each time.
                        loadRemoteConfig(_callback);
                    } else if (attemptCount < MAX_ATTEMPTS + 4) {
                        ApiPaths.platformUrl = "https://pf.sdk-host.example";
                        ApiPaths.generalUrl = "https://pf.sdk-host.example";
                        ApiPaths.dataUrl = "https://dt.sdk-host.example";
                        ApiPaths.rgUrl = "https://rcg.sdk-host.example";
                        Map<String, String> map = new HashMap<>();
                        map.put("platform_url", "https://pf.sdk-host.example");
                        map.put("general_url", "https://pf.sdk-host.example");
                        map.put("rg_url", "https://rcg.sdk-host.example");
                        map.put("data_url", "https://dt.sdk-host.example");
                        map.put("fcm_url", "https://fcm.sdk-host.example");
                        SpTools.getInstance().putAll(map);
                        attemptCount = 0;
                        _callback.onConfigLoaded();
                    }
                }
            });
        } else {
            // No callback runs on this branch, so the start-up flow stops here and the listener,
            // if set, gets the config error.
            if (this.initListener != null) {
                initListener.onInitFailure("WXApplication config error");
            }
        }
    }

    /**
     * Post-increment: returns the old count while the field goes up by one.
     */
    public static int incrementAttemptCount() {
        return attemptCount++;
    }

    /**
     * Used when no agreement dialog is needed. It reports consent once, then loads config before
     * init, since the onCreate branches that reach it have not loaded config.
     */
    public final void startAppAfterPrivacy(Activity _context, WXInitListener _listener) {
        if (this.privacyStatusListener != null && !privacyNotified) {
            privacyNotified = true;
            privacyStatusListener.onPrivacyStatusCallback(true);
        }
        WXControlCenter.getInstance().onLaunchApp(_context);
        loadRemoteConfig(new ConfigCallback() {
            @Override
            public void onConfigLoaded() {
                WXControlCenter.getInstance().init(_context, _listener);
            }
        });
    }

    // 加载协议内容后再弹出协议对话框
    public final void loadDealContent(final Activity activity, final WXSetting setting, final WXInitListener listener) {
        // A loading view covers the wait, and both outcomes dismiss it and show the agreement
        // dialog. A failed query therefore still shows the dialog, with whatever contents
        // PAlertManager already held.
        final PAlertManager alertManager = new PAlertManager();
        alertManager.showLoadingView(activity, "");
        ServerRequests.queryDealContent(new WXDealContentListener() {
            @Override
            public void onFailure(String message) {
                alertManager.dissmissLoadingView();
                showDealDialog(activity, setting, listener);
            }

            @Override
            public void onSuccess(String firstDealContent, String secondaryDealContent) {
                alertManager.dissmissLoadingView();
                // The two contents are stored on PAlertManager before the dialog is shown.
                PAlertManager.firstDealContent = firstDealContent;
                PAlertManager.secondaryDealContent = secondaryDealContent;
                showDealDialog(activity, setting, listener);
            }
        });
    }

    public final void showDealDialog(Activity activity, WXSetting setting, WXInitListener listener) {
        // deal_private and deal_user from the setting are passed to the dialog, and
        // DealDialogClickListener handles its buttons.
        PAlertManager.showDealAlertDialog(activity, setting.getString("deal_private"), setting.getString("deal_user"), new DealDialogClickListener(this, activity, setting, listener));
    }

    /**
     * Shown when the server version is newer than the stored one, and declining behaves as in
     * DealDialogClickListener. Accepting clears SP_WX_CHECK_SELF and SP_WX_ONEKEY_USERD, saves
     * dealVersion and runs the 48-hour phone-state check, without setting the first-dialog flag or
     * the permission time.
     */
    public final void showUpdatedDealDialog(Activity activity, WXSetting setting, WXInitListener listener) {
        PAlertManager.showUpdateDealAlertDialog(activity, setting.getString("deal_private"),
                setting.getString("deal_user"), new PAlertManager.OnWxAlertDialogClickListener() {
                    @Override
                    public void onClickLeftBtn() {
                        if (privacyStatusListener != null && !privacyNotified) {
                            privacyNotified = true;
                            privacyStatusListener.onPrivacyStatusCallback(false);
                        }
                        activity.finish();
                        if (null != setting && !setting.getString("force_close").equals("0")) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }

                    @Override
                    public void onClickRightBtn() {
                        if (privacyStatusListener != null && !privacyNotified) {
                            privacyNotified = true;
                            privacyStatusListener.onPrivacyStatusCallback(true);
                        }
                        SPutils.getUtils(activity).putBoolean("SP_WX_CHECK_SELF", false);
                        SPutils.getUtils(activity).putBoolean("SP_WX_ONEKEY_USERD", false);
                        SPutils.getUtils(activity).putBoolean("SP_WX_AGREED", true);
                        SPutils.getUtils(activity).putInt("SP_WX_DEAL_VERSION", dealVersion);
                        checkPhoneStatePermission(activity, listener);
                    }
                });
    }

    /**
     * Continuation run after remote config succeeds or falls back to the built-in hosts; an empty
     * aid never calls it.
     */
    public interface ConfigCallback {
        void onConfigLoaded();
    }
}
