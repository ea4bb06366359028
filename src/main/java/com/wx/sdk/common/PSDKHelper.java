/*
 * Central singleton of the SDK: static fields hold the host activity, the logged-in user, the
 * game's listeners, base urls and server switches, and every dialog and login flow is started from
 * here. initSDK must run first; it stores the activity and InitInfo, reads the urls from
 * preferences and starts the update check and the switch, buoy, help and login-switch requests.
 * login() hands off to the channel listener or to officialLogin, which fetches switches once and
 * then chooses a login screen. Lifecycle hooks keep the float tool, the infant timer and delayed
 * login reports in step with the activity.
 */
package com.wx.sdk.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;

import com.wx.api.ApiService;
import com.wx.core.exception.ActivityNullException;
import com.wx.core.floatview.AccountPopup;
import com.wx.core.floatview.FloatToolManager;
import com.wx.account.store.AccountStore;
import com.wx.account.store.BuoyManager;
import com.wx.core.manager.InfantTimerManager;
import com.wx.ui.AccountLoginUI;
import com.wx.ui.AgreementDialog;
import com.wx.ui.BindRebateView;
import com.wx.ui.BindingEmailPage;
import com.wx.ui.BindingMobilePage;
import com.wx.ui.CaptchaView;
import com.wx.ui.CertificationView;
import com.wx.ui.EmailRegisterView;
import com.wx.ui.FindPasswordByEmailUI;
import com.wx.ui.HelpUI;
import com.wx.ui.BuoyCenterView;
import com.wx.ui.PermissionWarmUI;
import com.wx.ui.QuickLoginTipsUI;
import com.wx.ui.RegisterPage;
import com.wx.ui.ResetPasswordDialog;
import com.wx.ui.ResetPasswordUI;
import com.wx.ui.ScreenshotDialog;
import com.wx.ui.SwitchAccountDialog;
import com.wx.ui.TouristAccountTipDialog;
import com.wx.ui.TouristTipDialog;
import com.wx.ui.UpdateDialog;
import com.wx.ui.WelcomeDialog;
import com.wx.platform.channel.WXAntiadditionHelper;
import com.wx.sdk.WXSDK;
import com.wx.sdk.activity.WebViewActivity;
import com.wx.sdk.callback.ChannelBindEmailListener;
import com.wx.sdk.callback.FloastCallBack;
import com.wx.sdk.callback.PAppDealListener;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.callback.PCaptchaResultListener;
import com.wx.sdk.callback.PCreateUserListener;
import com.wx.sdk.callback.PExitListener;
import com.wx.sdk.callback.PInitListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.callback.PLogoutListener;
import com.wx.sdk.callback.PPayListener;
import com.wx.sdk.callback.PQueryBindingPhoneStatusListener;
import com.wx.sdk.callback.PScreenShotUIListener;
import com.wx.sdk.callback.PThirdListener;
import com.wx.sdk.callback.ViewListener;
import com.wx.sdk.model.AgreementContentBean;
import com.wx.sdk.model.BindingPhoneStatusBean;
import com.wx.sdk.model.CreateUser;
import com.wx.sdk.model.DialogNoticeData;
import com.wx.sdk.model.DownLoadAPK;
import com.wx.sdk.model.GetInfant;
import com.wx.sdk.model.HelpInfo;
import com.wx.sdk.model.HttpStatus;
import com.wx.sdk.model.Infant;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.LoginSwitch;
import com.wx.sdk.model.NoPBean;
import com.wx.sdk.model.PayInfo;
import com.wx.sdk.model.PayTypeModel;
import com.wx.sdk.model.RoleData;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.Status;
import com.wx.sdk.model.SwitchBoolBean;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PPermission;
import com.wx.sdk.utils.PTools;
import com.wx.sdk.utils.SPutils;
import okhttp3.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PSDKHelper {
    /**
     * Created lazily by getInstance and nulled by onDestroy. The next getInstance after a destroy
     * returns a fresh object, while the static fields that onDestroy leaves alone keep their
     * values.
     */
    public static PSDKHelper instance = null;
    public static String fcmUrl = "";
    public static String guestAccount = "";
    public static String guestPassword = "";
    public boolean isSwitchUIShow = false;
    /**
     * Set when pay starts or a url is loaded. onPause skips the logout report within 15 seconds of
     * it, so returning from a payment or web page soon afterwards does not report a logout.
     */
    public long lastUrlLoadTime = 0L;
    /**
     * These server-driven switches start as true until fetchSwitchConfig, officialLogin or
     * fetchLoginSwitch overwrite them.
     */
    public static boolean guestSwitch = true;
    public static boolean accountLoginSwitch = true;
    public static boolean userRegSwitch = true;
    public static boolean channelLoginSwitch = true;
    /**
     * Set once a non-null switch reply arrives; while it stays false, officialLogin tries to
     * fetch.
     */
    public boolean switchConfigLoaded = false;
    public static String account = "";
    public boolean newDealVersion = false;
    /**
     * Set when officialLogin starts a fetch and not cleared anywhere in this class. At most one
     * fetch starts from there, and the re-entry after any outcome, including a failure, goes
     * straight to chooseLoginUI.
     */
    public boolean switchFetching = false;
    /**
     * Debounce flag for showCaptchaUI: each shown captcha clears it and a handler restores it 1200
     * ms later.
     */
    public boolean captchaAllowed = true;
    /**
     * Set by logout so the next chooseLoginUI opens account switching instead of auto-login.
     */
    public boolean switchAccountPending = false;
    /**
     * While true, onResume skips showing the float tool and resuming the infant timer.
     */
    public boolean isUIShow = false;
    /**
     * Sent along with the current uid by channelBindEmail.
     */
    public static String bindUid = "";

    /**
     * Only logs when init has not run; callers still receive null and must check it.
     */
    public static InitInfo getInitInfo() {
        if (initInfo == null) {
            LogUtils.e("Point", "InitInfo_初始化失败,请检查初始化");
        }
        return initInfo;
    }

    public static String getFCMURLUrl() {
        if (fcmUrl == null) {
            LogUtils.e("Point", "FCMURLUrl_注册失败,请检查初始化");
        }
        return fcmUrl;
    }

    /**
     * In this document only BindingResultCallback calls this, while certification, bindingMobile,
     * pay and the lifecycle hooks all depend on the value it sets.
     */
    public static void setNowLoginUser(UserInfo nowLoginUser) {
        PSDKHelper.nowLoginUser = nowLoginUser;
    }

    public static String getLOGINUrl() {
        if (loginUrl == null) {
            LogUtils.e("Point", "LOGINUrl_注册失败,请检查初始化");
        }
        return loginUrl;
    }

    public static String getPAYUrl() {
        if (payUrl == null) {
            LogUtils.e("Point", "PAYUrl_注册失败,请检查初始化");
        }
        return payUrl;
    }

    /**
     * Each of these setters returns the value it has just stored.
     */
    public static boolean setAccountLoginSwitch(boolean b) {
        accountLoginSwitch = b;
        return accountLoginSwitch;
    }

    public static boolean setUserRegSwitchValue(boolean b) {
        userRegSwitch = b;
        return userRegSwitch;
    }

    public static boolean getAccountLoginSwitch() {
        return accountLoginSwitch;
    }

    public static boolean setGuestSwitch(boolean b) {
        guestSwitch = b;
        return guestSwitch;
    }

    public static boolean setChannelLoginSwitch(boolean b) {
        channelLoginSwitch = b;
        return channelLoginSwitch;
    }

    public static boolean getGuestSwitch() {
        return guestSwitch;
    }

    public static boolean getUserRegSwitch() {
        return userRegSwitch;
    }

    public static String getGuestAccount() {
        return guestAccount;
    }

    public static String getGuestPassword() {
        return guestPassword;
    }

    /**
     * Filled together with account by chooseLoginUI from the first saved account, and used by
     * bindingEmail.
     */
    public static String password = "";
    public static InitInfo initInfo;
    /**
     * Host activity from initSDK. Many UI entry points return early while it is null, and
     * onDestroy clears it.
     */
    public static Activity activity;
    /**
     * Logged-in user. certification, bindingMobile, closeFloatTool, exit and the lifecycle hooks
     * do nothing while it is null, and pay reports a failure. logout and onDestroy clear it.
     */
    public static UserInfo nowLoginUser;
    public static PInitListener initListener;
    public static PLoginListener loginListener;
    public static PThirdListener thirdListener;
    public static PLogoutListener logoutListener;
    public static PPayListener payListener;
    public static PCreateUserListener createUserListener;
    public static PExitListener exitListener;
    /**
     * Set by the game; the cash buoy only opens its page when both this and the current user are
     * set.
     */
    public RoleData roleData = null;
    /**
     * While true, chooseLoginUI ignores saved accounts and goes straight to account switching.
     */
    public boolean cloudGaming = false;
    public boolean continueInfant = false;
    public static String loginUrl = "";
    public static String sDealPrivateLocal = "";
    public static String sDealUserLocal = "";
    public static boolean sFBLoginStatus = true;
    public static String sFirstPtitle = "";
    public static boolean sP8LoginStatus = true;
    public static boolean sQuickLoginStatus = true;

    public PExitListener getExitListener() {
        return exitListener;
    }

    public void setExitListener(PExitListener exitListener) {
        PSDKHelper.exitListener = exitListener;
    }

    public static String payUrl = "";

    public static PCreateUserListener getCreateUserListener() {
        return createUserListener;
    }

    public void setCreateUserListener(PCreateUserListener createUserListener) {
        PSDKHelper.createUserListener = createUserListener;
    }

    public static PPayListener getPayListener() {
        return payListener;
    }

    public void setPayListener(PPayListener payListener) {
        PSDKHelper.payListener = payListener;
    }

    public static PLogoutListener getLogoutListener() {
        return logoutListener;
    }

    public void setLogoutListener(PLogoutListener logoutListener) {
        PSDKHelper.logoutListener = logoutListener;
    }

    public static PInitListener getInitListener() {
        return initListener;
    }

    public static PLoginListener getLoginListener() {
        return loginListener;
    }

    public void setLoginListener(PLoginListener loginListener) {
        PSDKHelper.loginListener = loginListener;
    }

    public void setInitListener(PInitListener initListener) {
        PSDKHelper.initListener = initListener;
    }

    public void setGoBackPressed(GoBackPressedListener goBackPressed) {
        Log.e("GoBackPressed", "回调监听已设置");
        this.goBackPressed = goBackPressed;
    }

    /**
     * Double-checked lazy creation, synchronized on WXSDK.class rather than on this class.
     */
    public static PSDKHelper getInstance() {
        if (instance == null) {
            synchronized (WXSDK.class) {
                if (instance == null) {
                    instance = new PSDKHelper();
                }
            }
        }
        return instance;
    }

    /**
     * The activity and InitInfo are stored before anything else because isDefaultChannel and the
     * requests below read them. The three base urls come from the preferences platform_url, rg_url
     * and fcm_url.
     */
    public void initSDK(Activity gameActivity, InitInfo info) {
        LogUtils.e("Point", "initSDK");
        activity = gameActivity;
        initInfo = info;
        // The account database is initialized before any request below is started.
        AccountStore.getInstance().initDb();
        loginUrl = SPutils.getUtils(gameActivity).getString("platform_url", "");
        payUrl = SPutils.getUtils(gameActivity).getString("rg_url", "");
        fcmUrl = SPutils.getUtils(gameActivity).getString("fcm_url", "");
        String versionCode = PTools.getVersionCode(gameActivity);
        WXAntiadditionHelper.getInstance().init(gameActivity);
        // The init listener hears success only from this update check and only when no update is
        // offered. Status 1 shows the update dialog without calling the listener, and a null reply
        // calls nothing at all.
        ApiService.getCpaDownload(versionCode, new PCallBack<DownLoadAPK>() {
            @Override
            public void onSuccess(DownLoadAPK apk) {
                if (apk != null) {
                    if (apk.status == 1) {
                        // is_force arrives as text and is parsed; a value of 1 makes the update
                        // forced.
                        updateUI(apk.download_url, Integer.parseInt(apk.is_force) == 1, apk.version_name);
                    } else {
                        LogUtils.e("Point", "isInit...");
                        PInitListener listener = PSDKHelper.peekInitListener();
                        if (listener != null) {
                            listener.onInitSuccess("success");
                        }
                    }
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                PInitListener listener = PSDKHelper.peekInitListener();
                if (listener != null) {
                    listener.onInitFailure("failure");
                }
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                super.onFailure(httpStatus);
                PInitListener listener = PSDKHelper.peekInitListener();
                if (listener != null) {
                    listener.onInitFailure("failure");
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onRequestBefore() {
            }
        });
        // Switch config is only fetched here for the default channel; for other channels,
        // officialLogin fetches it when it first runs.
        if (isDefaultChannel()) {
            fetchSwitchConfig();
        }
        loadBuoyConfig();
        fetchHelpInfo(gameActivity);
        fetchLoginSwitch();
    }

    /**
     * True for an empty channel id or for the literal "116"; initInfo must already be set.
     */
    public final boolean isDefaultChannel() {
        return TextUtils.isEmpty(initInfo.getChannelId()) || "116".equals(initInfo.getChannelId());
    }

    /**
     * Each section of the reply is applied only when present, so missing sections keep their
     * earlier values.
     */
    public final void fetchSwitchConfig() {
        ApiService.getSwitchBool(new PCallBack<SwitchBoolBean>() {
            @Override
            public void onSuccess(SwitchBoolBean data) {
                if (data != null) {
                    PSDKHelper.setSwitchConfigLoaded(PSDKHelper.this, true);
                    if (data.getUserReg() != null) {
                        PSDKHelper.setUserRegSwitchValue(data.getUserReg().isS());
                    }
                    if (data.getXieyi() != null) {
                        SPutils.getUtils(getActivity()).putBoolean("SP_WX_XIEYI_SWITCH", data.getXieyi().isS());
                        // The first deal status is written only once. -1 means it was never
                        // stored; the first reply's xieyi flag then stores 1 or 0, and later
                        // replies leave it alone. Example: a first reply with false stores 0 for
                        // good.
                        if (-1 == SPutils.getUtils(getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1)) {
                            SPutils.getUtils(getActivity()).putInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", data.getXieyi().isS() ? 1 : 0);
                        }
                    }
                    if (data.getKefu() != null) {
                        SPutils.getUtils(getActivity()).putBoolean("SP_WX_KEFU_SWITCH", data.getKefu().isS());
                    }
                    if (data.getAccountLogin() != null) {
                        PSDKHelper.setAccountLoginSwitch(data.getAccountLogin().isS());
                    }
                    if (data.getDefaultAccountLogin() != null) {
                        // The guest switch is the inverse of the server flag: true from the server
                        // turns the guest option off.
                        PSDKHelper.setGuestSwitch(!data.getDefaultAccountLogin().isS());
                    }
                }
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    public final void fetchLoginSwitch() {
        ApiService.getLoginSwitch(new PCallBack<LoginSwitch>() {
            @Override
            public void onSuccess(LoginSwitch loginSwitch) {
                // Status 0 turns channel login on; any other status sends login() to
                // officialLogin.
                PSDKHelper.setChannelLoginSwitch(loginSwitch.getStatus() == 0);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * The service contact fields are written into the preferences of the activity passed in, and
     * only when both the reply and that activity are non-null.
     */
    public final void fetchHelpInfo(final Activity hostActivity) {
        ApiService.getHelpInfo(new PCallBack<HelpInfo>() {
            @Override
            public void onSuccess(HelpInfo helpInfo) {
                if (helpInfo != null) {
                    if (hostActivity != null) {
                        SPutils.getUtils(hostActivity).putString("BEAN_SERVICE_QQ", helpInfo.getService_qq());
                        SPutils.getUtils(hostActivity).putString("BEAN_SERVICE_TEL", helpInfo.getService_tel());
                    }
                }
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    public void loginUI() {
        if (activity == null) {
            return;
        }
        new AccountLoginUI().showDialog();
    }

    public void resetPassWordUI() {
        new ResetPasswordUI().showDialog();
    }

    public void webViewUI(final String url) {
        loadUrl(url);
    }

    public void updateUI(String url, boolean forceGrade, String versionName) {
        new UpdateDialog(url, forceGrade, versionName).showDialog();
    }

    /**
     * Records the auto-login flag that isAutoLogin later reports, then shows the dialog.
     */
    public void welcomeUI(final UserEntity entity, boolean isAutoLogin) {
        this.autoLogin = isAutoLogin;
        new WelcomeDialog(entity, isAutoLogin).showDialog();
    }

    public void switchAccountUI() {
        new SwitchAccountDialog().showDialog();
    }


    public void touristTipUI(final ServerData serverData, final String source) {
        new TouristTipDialog(serverData, source).showDialog();
    }

    public void showTouristAccountTipUI(final UserInfo userInfo) {
        new TouristAccountTipDialog(userInfo).showDialog();
    }

    public void bindingMobileUI(final ServerData serverData, final String mobile) {
        new BindingMobilePage(serverData, mobile).showDialog();
    }

    /**
     * An account containing "@" is refused before any request. The refusal calls bindEmailListener
     * directly, so a listener must already have been set through showEmailRegisterUI.
     */
    public void bindingEmail(final String email) {
        if (account.contains("@")) {
            bindEmailListener.wBindEmailFailure("該帳號已陞級！");
            return;
        }

        // Sends the static account and password that chooseLoginUI loaded from the first saved
        // account.
        ApiService.bindEmail(email, account, password, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData serverData) {
                PSDKHelper.getBindEmailListener(PSDKHelper.this).wBindEmailSuccess();
            }

            @Override
            public void onError(Request request, Exception e) {
                PSDKHelper.getBindEmailListener(PSDKHelper.this).wBindEmailFailure("get server data error");
                super.onError(request, e);
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                // A failure without a status or without a message does not reach the listener.
                if (null != httpStatus && null != httpStatus.getData().getMsg()) {
                    PSDKHelper.getBindEmailListener(PSDKHelper.this).wBindEmailFailure(httpStatus.getData().getMsg());
                }
                super.onFailure(httpStatus);
            }
        });
    }

    public void channelBindEmail(String email, String code, String emailPassword) {
        // Binds the channel account bindUid to the current user; nowLoginUser must be set before
        // this is called.
        ApiService.bindChannelEmail(nowLoginUser.getUid(), bindUid, email, code, emailPassword, new PCallBack<Object>() {
            @Override
            public void onFailure(HttpStatus httpStatus) {
                PSDKHelper.getBindEmailListener(PSDKHelper.this).wBindEmailFailure(httpStatus.getData().getMsg());
                LogUtils.e("checkParam", "channel bind email fail");
                LogUtils.e("checkParam", httpStatus.getData().getErrorcode() + "||" + httpStatus.getData().getMsg());
                super.onFailure(httpStatus);
            }

            @Override
            public void onSuccess(Object data) {
                LogUtils.e("checkParam", "channel bind email success");
                PSDKHelper.getBindEmailListener(PSDKHelper.this).wBindEmailSuccess();
            }
        });
    }

    public void channelBindEmailFail(String msg) {
        bindEmailListener.wBindEmailFailure(msg);
    }

    public GoBackPressedListener goBackPressed;

    public interface GoBackPressedListener {
        void onBackPressed();
    }

    /**
     * The listener is stored even when there is no activity, so later bind results still reach it.
     */
    public void showEmailRegisterUI(ChannelBindEmailListener bindEmailListeners) {
        this.bindEmailListener = bindEmailListeners;
        if (activity == null) {
            return;
        }
        new EmailRegisterView().showDialog();
    }

    public void showEmailRegisterUI() {
        if (activity == null) {
            return;
        }
        new EmailRegisterView().showDialog();
    }

    public void showBindingEmailUI(final ServerData serverData) {
        if (activity == null) {
            return;
        }
        new BindingEmailPage(serverData).showDialog();
    }

    public void showHelpUI(HelpUI.HelpMode mode) {
        new HelpUI(mode).showDialog();
    }

    public void showQuicklyLoginTipsUI(final ServerData serverData) {
        if (activity == null) {
            return;
        }
        new QuickLoginTipsUI(serverData).showDialog();
    }

    public void showAppDealUI(final String url, final boolean isAgreed, PAppDealListener appDealListener) {
        new AgreementDialog(url, isAgreed, appDealListener).showDialog();
    }

    public void showFindPasswordByEmailUI() {
        if (activity == null) {
            return;
        }
        new FindPasswordByEmailUI().showDialog();
    }

    /**
     * The dialog only shows when PTools.checkScreenShot returns false for the account; otherwise a
     * non-null listener is dismissed at once.
     */
    public void screenShotUI(final String account, final String password, final boolean isBind, PScreenShotUIListener listener) {
        if (!PTools.checkScreenShot(account)) {
            ScreenshotDialog dialog = new ScreenshotDialog(account, password, isBind);
            dialog.setScreenshotListener(listener);
            dialog.showDialog();
        } else {
            if (null != listener) {
                listener.onDismiss();
            }
        }
    }

    public void resetPassWordCheckUI(String phone, String account) {
        new ResetPasswordDialog(phone, account).showDialog();
    }

    /**
     * Fetches the agreement text first. An error, a failure or a null reply still opens the
     * certification dialog, just without custom tips.
     */
    public void certification(String uid, String idcard, PAuthenticationCallListener listener) {
        LogUtils.e("Point", "certification");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        ApiService.getAgreementContent(new PCallBack<AgreementContentBean>() {
            @Override
            public void onSuccess(AgreementContentBean bean) {
                if (null != bean) {
                    doCertification(uid, idcard, bean.getInfantContent(), listener);
                } else {
                    doCertification(uid, idcard, "", listener);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                doCertification(uid, idcard, "", listener);
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                doCertification(uid, idcard, "", listener);
            }
        });
    }

    /**
     * Runs the same steps as certification, under its own log tag.
     */
    public void certificationForTimer(String uid, String idcard, PAuthenticationCallListener listener) {
        LogUtils.e("Point", "certificationForTimer");
        if (activity == null || nowLoginUser == null) {
            return;
        }

        ApiService.getAgreementContent(new PCallBack<AgreementContentBean>() {
            @Override
            public void onSuccess(AgreementContentBean bean) {
                if (null != bean) {
                    doCertification(uid, idcard, bean.getInfantContent(), listener);
                } else {
                    doCertification(uid, idcard, "", listener);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                doCertification(uid, idcard, "", listener);
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                doCertification(uid, idcard, "", listener);
            }
        });
    }

    /**
     * A null infant is ignored. An ltime of 0 shows the message, and its OK button finishes the
     * activity and kills the process. Any other ltime starts the timer manager with ltime, ntime
     * and both messages.
     */
    public void startTimer(Infant infant) {
        if (infant != null) {
            if (infant.getLtime() == 0) {
                PAlertManager.showMessageOK(getActivity(), infant.getMsg(), new PAlertManager.onClickListener() {
                    @Override
                    public void onClick() {
                        getActivity().finish();
                        Process.killProcess(Process.myPid());
                    }
                });
                return;
            }
            InfantTimerManager.getInstance().start(infant.getLtime(), infant.getNtime(),
                    infant.getNmsg(), infant.getMsg());
        }
    }

    /**
     * Sends the action and data for the current user and starts the timer from the returned infant
     * data; nothing is sent when no user is logged in.
     */
    public void getInfant(String action, String data) {
        UserInfo currentUser = nowLoginUser;
        if (currentUser == null) {
            LogUtils.e("Point", "NowLoginUser_未登录,请登录");
            return;
        }
        ApiService.submitInfantInfo(currentUser.getUid(), action, data, new PCallBack<GetInfant>() {
            @Override
            public void onSuccess(GetInfant getInfant) {
                if (getInfant != null) {
                    startTimer(getInfant.getInfant());
                }
            }
        });
    }

    public static void doCertification(PSDKHelper pSDKHelper, String uid, String idcard, String agreementContent, PAuthenticationCallListener listener) {
        pSDKHelper.doCertification(uid, idcard, agreementContent, listener);
    }

    /**
     * Opens the one-key screen with BindingOneKeyCallback and the third argument true, as
     * showOneKeyBindingView does, while the login screen passes false. The agreement link
     * arguments are empty, and the argument the login screen fills from SP_WX_KEFU_SWITCH is
     * false.
     */
    public void showTouristBindingPhoneUI(final ServerData serverData, final String mobile) {
        PAlertManager alertManager = new PAlertManager();
        alertManager.showLoadingView(activity, "加载中...");
        if (SPutils.getUtils(getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1) == 0
                && !SPutils.getUtils(getActivity()).getBoolean("SP_WX_CHECK_SELF", true)) {
            // 读取结果未使用
            SPutils.getUtils(getActivity()).getBoolean("SP_WX_AGREED", false);
        }
        WXOneKeyPlugin.getInstance().showOnekeyLoginUi(activity,
                new BindingOneKeyCallback(this, serverData, mobile, alertManager), true, "", "", "", "", "", "", false, !SPutils.getUtils(getActivity()).getBoolean("SP_WX_ONEKEY_USERD", false), getGuestSwitch(), "", getAccountLoginSwitch());
    }

    /**
     * The url argument goes to BindRebateView; the callers in this document pass "" or
     * "oneKeyBinding". Without an activity or a current user nothing opens, and the listener is
     * never called.
     */
    public void bindingMobile(final String url, final PBindCallListener listener) {
        LogUtils.e("Point", "bindingMobile");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        BindRebateView bindRebateView = new BindRebateView(nowLoginUser, url);
        bindRebateView.setBindListener(listener);
        bindRebateView.showDialog();
    }

    public void closeFloatTool() {
        LogUtils.e("Point", "closeFloatTool");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        FloatToolManager.getInstance().hide();
        BuoyManager.getInstance().showBuoys();
    }

    /**
     * An empty uid or id card falls back to the current user's values, and the agreement text only
     * replaces the tips when it is non-empty.
     */
    public final void doCertification(String uid, String idcard, String agreementContent, PAuthenticationCallListener listener) {
        LogUtils.e("Point", "doCertification...");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        if (TextUtils.isEmpty(uid)) {
            uid = nowLoginUser.getUid();
        }

        if (TextUtils.isEmpty(idcard)) {
            idcard = nowLoginUser.getIdcard();
        }
        CertificationView certificationView = new CertificationView(uid, idcard);
        if (!TextUtils.isEmpty(agreementContent)) {
            certificationView.setTipsText(agreementContent);
        }
        certificationView.setAuthListener(listener);
        certificationView.showDialog();
    }

    /**
     * Without an activity or a user, the failure is reported at once with the order from payInfo
     * and no request is made.
     */
    public void pay(PayInfo payInfo) {
        LogUtils.e("Point", "pay");
        if (activity == null || nowLoginUser == null) {
            PPayListener pPayListener = getPayListener();
            if (pPayListener != null) {
                pPayListener.onPayFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_pay_fail"), payInfo.getOrder());
            }
            return;
        }

        // Stamped before the order request so that an onPause within 15 seconds does not report a
        // logout.
        lastUrlLoadTime = System.currentTimeMillis();

        ApiService.createPayOrder(payInfo, new PCallBack<PayTypeModel>() {
            @Override
            public void onSuccess(PayTypeModel payTypeModel) {
                // Only a reply with exactly one pay detail of type 15 reaches the third listener,
                // with the order id. A reply with two details, any other type, a null reply or a
                // missing third listener reports a payment failure.
                if (payTypeModel != null && payTypeModel.pay_detail.size() == 1) {
                    LogUtils.d("Point", "pay size" + payTypeModel.pay_detail.size());
                    int payType = Integer.parseInt(payTypeModel.pay_detail.get(0).pay_type);
                    LogUtils.d("Point", "create url type: " + payType);
                    if (payType == 15) {
                        if (PSDKHelper.getInstance().getThirdListener() != null) {
                            PSDKHelper.getInstance().getThirdListener().onGGPayListener(payTypeModel.order_id);
                        } else {
                            PPayListener pPayListener = getPayListener();
                            if (pPayListener != null) {
                                pPayListener.onPayFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_pay_fail"), payInfo.getOrder());
                            }
                        }

                    } else {
                        PPayListener pPayListener = getPayListener();
                        if (pPayListener != null) {
                            pPayListener.onPayFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_pay_fail"), payInfo.getOrder());
                        }
                    }
                } else {
                    PPayListener pPayListener = getPayListener();
                    if (pPayListener != null) {
                        pPayListener.onPayFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_pay_fail"), payInfo.getOrder());
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                super.onFailure(httpStatus);
                PPayListener pPayListener = getPayListener();
                if (pPayListener != null) {
                    pPayListener.onPayFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_pay_fail"), payInfo.getOrder());
                }
                // When the error data carries a non-empty isIdcard value, the login-certification
                // flag is cleared and certification opens with empty callbacks, after the failure
                // has already been reported.
                if (!TextUtils.isEmpty(httpStatus.getData().isIdcard())) {
                    isLoginCertification = false;
                    certification(PSDKHelper.getCurrentUser().getUid(), PSDKHelper.getCurrentUser().getIdcard(), new PAuthenticationCallListener() {
                        @Override
                        public void onAuthenticationSucceed(String info) {

                        }

                        @Override
                        public void onAuthenticationCancel() {

                        }
                    });
                }
            }
        });
    }

    public PThirdListener getThirdListener() {
        return thirdListener;
    }

    public void setThirdListener(PThirdListener thirdListener) {
        PSDKHelper.thirdListener = thirdListener;
    }

    /**
     * Maps the primary error to an English message for not-yet-valid, expired, host mismatch,
     * untrusted authority or invalid date; any other code gets the generic text.
     */
    public void handlerOnReceivedSslError(final Context c, final SslErrorHandler handler, SslError error) {
        String message = "";
        switch (error.getPrimaryError()) {
            case SslError.SSL_NOTYETVALID:
                message = "The certificate is not yet valid.";
                break;
            case SslError.SSL_EXPIRED:
                message = "The certificate has expired.";
                break;
            case SslError.SSL_IDMISMATCH:
                message = "The certificate Hostname mismatch.";
                break;
            case SslError.SSL_UNTRUSTED:
                message = "The certificate authority is not trusted.";
                break;
            case SslError.SSL_DATE_INVALID:
                message = "The date of the certificate is invalid";
                break;
            default:
                message = "A generic error occurred";
                break;
        }
        // The handler is cancelled first, so the page load stops; the dialog after it only informs
        // the user and closes itself.
        handler.cancel();
        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setMessage(message);

        builder.setNegativeButton("cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Reports a logout and then pauses and resumes the infant timer; the current user is not
     * cleared.
     */
    public void exit() {
        LogUtils.e("Point", "exit");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        reportLoginOrLogout(0);
        InfantTimerManager.getInstance().pause();
        InfantTimerManager.getInstance().resume();
    }

    /**
     * The logout report and closeFloatTool both need the current user, so they run before
     * nowLoginUser is cleared; with the order reversed, both would return early.
     */
    public void logout() {
        LogUtils.e("Point", "logout");
        if (activity == null) {
            return;
        }
        reportLoginOrLogout(0);
        removeReportLoginCallbacks();
        InfantTimerManager.getInstance().pause();
        InfantTimerManager.getInstance().stop();
        closeFloatTool();
        nowLoginUser = null;
        // firstLoginCheck off and switchAccountPending on make the next chooseLoginUI open account
        // switching instead of auto-login or a third-party relogin.
        firstLoginCheck = false;
        switchAccountPending = true;
    }

    public void setRoleData(RoleData roleData) {
        this.roleData = roleData;
    }

    public RoleData getRoleData() {
        return roleData;
    }

    /**
     * Never returns null: without a registered listener, a fresh no-op listener is returned on
     * each call.
     */
    public GoBackPressedListener getGoBackPressed() {
        if (goBackPressed != null) {
            return goBackPressed;
        }
        Log.e("GoBackPressed", "onBackPressed: 回退逻辑感应3");
        return new GoBackPressedListener() {
            @Override
            public void onBackPressed() {
            }
        };
    }

    /**
     * Without a current user the listener fails at once; a null reply or a request failure also
     * counts as a failed query.
     */
    public void queryBindingStatus(final PQueryBindingPhoneStatusListener listener) {
        if (nowLoginUser == null) {
            if (listener != null) {
                listener.onFailure("未登录");
            }
            return;
        }
        ApiService.checkUidBound(nowLoginUser.getUid(), new PCallBack<BindingPhoneStatusBean>() {
            @Override
            public void onSuccess(BindingPhoneStatusBean phoneStatusBean) {
                //将结果给开发者反馈
                if (listener != null) {
                    if (phoneStatusBean != null) {
                        boolean result = phoneStatusBean.isS();
                        listener.onSucceed(result);
                    } else {
                        listener.onFailure("查询失败");
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus data) {
                if (listener != null) {
                    listener.onFailure("查询失败");
                }
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * OneKeyLoginCallback takes over the loading view created here and dismisses it on failures
     * and view results.
     */
    public final void showOneKeyLoginView(String source) {
        PAlertManager alertManager = new PAlertManager();
        alertManager.showLoadingView(activity, "加载中...");

        // Stays true until a one-key login or bind succeeds and sets SP_WX_ONEKEY_USERD.
        boolean isFirstUse = !SPutils.getUtils(getActivity()).getBoolean("SP_WX_ONEKEY_USERD", false);
        String sChannelPTitle;
        String sChannelPUrl;
        String sChannelUTitle;
        String sChannelUUrl;

        // The agreement links only show when the stored first deal status is 0 and either
        // self-check is on, which is its default when unset, or the user has not agreed. Example:
        // status 0, self-check false and agreed true give empty titles and urls.
        if (SPutils.getUtils(getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1) == 0
                && (SPutils.getUtils(getActivity()).getBoolean("SP_WX_CHECK_SELF", true)
                || !SPutils.getUtils(getActivity()).getBoolean("SP_WX_AGREED", false))) {
            sChannelUUrl = PSDKHelper.getPAYUrl() + "/userprotocol_new.html";
            sChannelPUrl = PSDKHelper.getPAYUrl() + "/private_new.html";
            sChannelUTitle = "服务协议";
            sChannelPTitle = "隐私政策";
        } else {
            sChannelUTitle = "";
            sChannelUUrl = "";
            sChannelPTitle = "";
            sChannelPUrl = "";
        }
        // The SP_WX_KEFU_SWITCH preference written by the switch fetch is passed through to the
        // screen.
        WXOneKeyPlugin.getInstance().showOnekeyLoginUi(activity,
                new OneKeyLoginCallback(this, source, alertManager), false, sChannelUTitle, sChannelUUrl, sChannelPTitle, sChannelPUrl, "", "",
                SPutils.getUtils(getActivity()).getBoolean("SP_WX_KEFU_SWITCH", false),
                isFirstUse, getGuestSwitch(), "", getAccountLoginSwitch());
    }

    public static void showOneKeyLoginView(PSDKHelper pSDKHelper, String source) {
        pSDKHelper.showOneKeyLoginView(source);
    }

    /**
     * A null source is dropped here; OneKeyLoginCallback lower-cases the source in onFail.
     */
    public void showOnekeyLoginUI(String source) {
        if (source == null){
            return;
        }
        showOneKeyLoginView(source);
    }

    /**
     * Same screen as showTouristBindingPhoneUI, but with BindOneKeyCallback and a non-empty prefix
     * text in place of an empty string.
     */
    public final void showOneKeyBindingView(PBindCallListener listener) {
        PAlertManager alertManager = new PAlertManager();
        alertManager.showLoadingView(activity, "加载中...");
        if (SPutils.getUtils(getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1) == 0
                && !SPutils.getUtils(getActivity()).getBoolean("SP_WX_CHECK_SELF", true)) {
            // 读取结果未使用
            SPutils.getUtils(getActivity()).getBoolean("SP_WX_AGREED", false);
        }

        WXOneKeyPlugin.getInstance().showOnekeyLoginUi(activity,
                new BindOneKeyCallback(this, listener, alertManager), true, "", "", "", "", "", "", false, !SPutils.getUtils(getActivity()).getBoolean("SP_WX_ONEKEY_USERD", false), getGuestSwitch(), "绑定即代表同意", getAccountLoginSwitch());
    }

    /**
     * Only users without a bound phone reach the one-key screen; a bound phone or a failed query
     * is reported as a bind failure and no UI opens.
     */
    public void showOneKeyBindingRebateUI(final PBindCallListener listener) {
        LogUtils.e("Point", "showOneKeyBindingRebateUI...");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        queryBindingStatus(new PQueryBindingPhoneStatusListener() {
            @Override
            public void onSucceed(final boolean alreadyBinding) {
                if (!alreadyBinding) {
                    showOneKeyBindingView(listener);
                } else {
                    listener.onBindFailure("绑定过手机号了");
                }
            }

            @Override
            public void onFailure(String message) {
                listener.onBindFailure("绑定状态查询失败");
            }
        });
    }

    /**
     * With captcha disabled, which is the default, the listener passes at once on the calling
     * thread. Otherwise a second call within 1200 ms is dropped, and its listener is never called.
     */
    public void showCaptchaUI(PCaptchaResultListener listener) {
        //没有启用二次验证   直接返回true
        if (!captchaStatus) {
            if (listener != null) {
                listener.onResultCallback(true, "");
            }
            return;
        }
        // 在这里做止抖
        if(!captchaAllowed) {
            return;
        }
        // Cleared before the dialog is built, so a rapid second tap is already rejected; the
        // Handler is created on the calling thread.
        captchaAllowed = false;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                captchaAllowed = true;
            }
        }, 1200);

        CaptchaView captchaView = new CaptchaView();
        captchaView.setResultListener(listener);
        captchaView.showDialog();
    }

    /**
     * The float tool appears after a one-second delay; the user check runs now, not when the delay
     * ends.
     */
    public void showFloatTool() {
        LogUtils.e("Point", "showFloatTool");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FloatToolManager.getInstance().show();
                BuoyManager.getInstance().recycleBuoys();
            }
        }, 1000);
    }

    public void showPermissionUI(ViewListener listener) {
        PermissionWarmUI permissionWarmUI = new PermissionWarmUI(listener);
        permissionWarmUI.showDialog();
    }

    /**
     * Created lazily by doReportLogin; until then removeReportLoginCallbacks has nothing to
     * remove.
     */
    public Handler handler;
    /**
     * Set by onPause after a logout report so that the next onResume schedules a new login report.
     */
    public boolean needReportLogin;
    public boolean autoLogin;

    /**
     * 登录登出上报
     * state:  0为登出，1为登录
     */
    public void reportLoginOrLogout(final int state) {
        // No callback does anything, so a failed report is neither shown nor retried.
        UserInfo nowLoginUser = getCurrentUser();
        if (nowLoginUser == null) {
            return;
        }
        ApiService.logout(nowLoginUser.getUid(), state, new PCallBack<Object>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Object serverData) {

            }

            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onFailure(HttpStatus httpStatus) {

            }
        });
    }

    /**
     * Posted by doReportLogin and removed by removeReportLoginCallbacks; when it runs, it reports
     * a login.
     */
    public Runnable reportLoginRunnable = new Runnable() {
        @Override
        public void run() {
            LogUtils.e("Point", "reportLoginOrLogout...");
            reportLoginOrLogout(1);
        }
    };

    public final void removeReportLoginCallbacks() {
        LogUtils.e("Point", "doRemoveReportLogin...");
        if (handler != null && reportLoginRunnable != null) {
            handler.removeCallbacks(reportLoginRunnable);
        }
    }

    /**
     * Consumes needReportLogin and posts the login report five minutes later. A pause before then
     * removes it, so only a session that stays resumed for five minutes reports a login again.
     */
    public final void doReportLogin() {
        if (!needReportLogin || activity == null || nowLoginUser == null) {
            return;
        }
        LogUtils.e("Point", "doReportLogin...");
        needReportLogin = false;
        if (handler == null) {
            handler = new Handler();
        }
        if (reportLoginRunnable == null) {
            reportLoginRunnable = new Runnable() {
                @Override
                public void run() {
                    LogUtils.e("Point", "reportLoginOrLogout...");
                    reportLoginOrLogout(1);
                }
            };
        }
        // 5 * 60 * 1000 = 300000 ms.
        handler.postDelayed(reportLoginRunnable, 5 * 60 * 1000);
    }

    public void onRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
        LogUtils.e("Point", "onRequestPermissionsResult");
        PPermission.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
        LogUtils.e("Point", "onActivityResult");
        PPermission.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * doReportLogin runs before the user check here but applies its own activity and user checks.
     */
    public void onResume() {
        LogUtils.e("Point", "onResume");
        doReportLogin();
        if (activity == null || nowLoginUser == null) {
            return;
        }
        if (!isUIShow) {
            showFloatTool();
            InfantTimerManager.getInstance().resume();
        }

    }

    public void onPause() {
        LogUtils.e("Point", "onPause");
        if (activity == null || nowLoginUser == null) {
            return;
        }
        closeFloatTool();
        InfantTimerManager.getInstance().pause();
        removeReportLoginCallbacks();
        // Example: a page opened 10 s ago gives 10000, which is not above 15000, so no logout is
        // reported and needReportLogin stays unchanged. With lastUrlLoadTime still 0, the report
        // always happens.
        if (lastUrlLoadTime == 0 || System.currentTimeMillis() - lastUrlLoadTime > 15000) {
            reportLoginOrLogout(0);
            needReportLogin = true;
        }
    }

    /**
     * The instance is cleared along with the activity, the user and three listeners. The switches,
     * urls and the pay, third, create-user and exit listeners keep their values for a later
     * initSDK.
     */
    public void onDestroy() {
        LogUtils.e("Point", "onDestroy");
        if (activity == null) {
            return;
        }
        FloatToolManager.getInstance().release();
        BuoyManager.getInstance().hideBuoys();
        AccountPopup.getInstance(activity).dismiss();
        AccountStore.getInstance().reset();
        activity = null;
        nowLoginUser = null;
        initListener = null;
        loginListener = null;
        logoutListener = null;
        instance = null;
    }

    /**
     * Makes two independent requests: the notice and buoy dialog data, and the pay config that
     * decides whether the cash buoy appears.
     */
    public final void loadBuoyConfig() {
        ApiService.getNoticeAndDialog(new PCallBack<DialogNoticeData>() {
            @Override
            public void onSuccess(DialogNoticeData noticeData) {
                if (noticeData != null) {
                    // An isShow of "1" shows the notice, with its time parsed as an integer; an
                    // iconshow of "yes" adds a buoy whose click opens the center view.
                    if ("1".equals(noticeData.notice_data.isShow)) {
                        FloatToolManager floatToolManager = FloatToolManager.getInstance();
                        Activity currentActivity = PSDKHelper.peekActivity();
                        DialogNoticeData.NoticeData notice = noticeData.notice_data;
                        floatToolManager.showNotice(currentActivity, notice.data, notice.url, Integer.parseInt(notice.time));
                    }
                    if ("yes".equals(noticeData.dialog_data.iconshow)) {
                        BuoyManager.getInstance().getBuoy(PSDKHelper.peekActivity(), new FloastCallBack() {
                            @Override
                            public void onClick() {
                                new BuoyCenterView(noticeData.dialog_data.iconinfo).showDialog();
                            }
                        });
                    }
                }
            }

            @Override
            public void onRequestBefore() {
            }
        });
        ApiService.getPayConfig(new PCallBack<Status>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Status data) {
                // A true ack adds the cash buoy. Its click does nothing until both a user and role
                // data are set.
                if (data.isAck()) {
                    BuoyManager.getInstance().getCashBuoy(PSDKHelper.peekActivity(), new FloastCallBack() {
                        @Override
                        public void onClick() {
                            if (getNowLoginUser() != null && getRoleData() != null) {
                                Map parameterMap = new HashMap<>();
                                parameterMap.put("uid", getNowLoginUser().getUid());
                                parameterMap.put("token", getNowLoginUser().getSessionid());
                                parameterMap.put("roleid", getRoleData().getRoleId());
                                parameterMap.put("rolename", getRoleData().getRoleName());
                                parameterMap.put("level", getRoleData().getRoleLevel());
                                // uid, session, role id, name and level are signed by
                                // ApiService.signParams and appended to the pay base url plus
                                // "/c".
                                String realUrl = PTools.getLink(getPAYUrl() + "/c",
                                        ApiService.signParams(parameterMap, true));

                                loadUrl(realUrl);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpStatus data) {

            }
        });
    }

    /**
     * The log line runs even when nothing opens. A missing activity or an empty url opens nothing,
     * and each page that does open refreshes lastUrlLoadTime for onPause.
     */
    public void loadUrl(final String url) {
        Log.i("wx_info", "ignore loadUrl: " + url);
        if (activity == null) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            lastUrlLoadTime = System.currentTimeMillis();
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    public static boolean isLoginCertification;   //是否是在登录时认证

    public boolean captchaStatus = false;

    /**
     * Shows nothing for an empty message or a missing activity.
     */
    public final void showMessage(String msg) {
        if (getActivity() == null || TextUtils.isEmpty(msg)) {
            return;
        }
        PAlertManager.showMessageOK(getActivity(), msg, null);
    }

    public static PInitListener peekInitListener() {
        return initListener;
    }

    public static Activity peekActivity() {
        return activity;
    }

    /**
     * Returns the same field as getNowLoginUser, but without logging when it is null.
     */
    public static UserInfo getCurrentUser() {
        return nowLoginUser;
    }

    public static UserInfo getNowLoginUser() {
        if (nowLoginUser == null) {
            LogUtils.e("Point", "NowLoginUser_未登录,请登录");
        }
        return nowLoginUser;
    }

    /**
     * Only prints a stack trace when the activity is null and still returns null, so callers must
     * handle null themselves.
     */
    public static Activity getActivity() {
        if (activity == null) {
            try {
                throw new ActivityNullException("Activity == null,请检查初始化");
            } catch (ActivityNullException e) {
                e.printStackTrace();
            }
        }
        return activity;
    }

    /**
     * The first call without loaded switches starts one fetch, and every outcome calls
     * officialLogin again. That call finds switchFetching set and continues to chooseLoginUI.
     * Example: a failed fetch goes onFailure, then officialLogin, then chooseLoginUI with the
     * default switches.
     */
    public void officialLogin() {
        if (!switchConfigLoaded && !switchFetching) {
            switchFetching = true;
            ApiService.getSwitchBool(new PCallBack<SwitchBoolBean>() {
                @Override
                public void onSuccess(SwitchBoolBean data) {
                    if (data != null) {
                        switchConfigLoaded = true;
                        if (data.getUserReg() != null) {
                            userRegSwitch = data.getUserReg().isS();
                        }
                        if (data.getXieyi() != null) {
                            SPutils.getUtils(getActivity()).putBoolean("SP_WX_XIEYI_SWITCH", data.getXieyi().isS());
                            if (-1 == SPutils.getUtils(getActivity()).getInt("SP_WX_FIRST_DEAL_SWITCH_STATUS", -1)){
                                SPutils.getUtils(getActivity()).putInt("SP_WX_FIRST_DEAL_SWITCH_STATUS",data.getXieyi().isS() ? 1 : 0);
                            }
                        }
                        if (data.getKefu() != null) {
                            SPutils.getUtils(getActivity()).putBoolean("SP_WX_KEFU_SWITCH", data.getKefu().isS());
                        }
                        if(data.getAccountLogin() != null) {
                            accountLoginSwitch = data.getAccountLogin().isS();
                        }
                        if(data.getDefaultAccountLogin() != null) {
                            guestSwitch = !data.getDefaultAccountLogin().isS();
                        }
                    }
                    // Called even for a null reply, so login still proceeds with the current
                    // switch values.
                    officialLogin();
                }

                @Override
                public void onError(Request request, Exception e) {
                    super.onError(request, e);
                    officialLogin();
                }

                @Override
                public void onFailure(HttpStatus httpStatus) {
                    super.onFailure(httpStatus);
                    officialLogin();
                }

                @Override
                public void onRequestBefore() {
                }
            });
        } else {
            chooseLoginUI();
        }
    }

    /**
     * Reads only the first saved account. On the first check after start, a temporary or quick
     * first account triggers loginByOthers(1) or (2) when a third listener exists; without one,
     * the flow falls through to the normal choice below.
     */
    public final void chooseLoginUI() {
        List<UserInfo> userInfos = AccountStore.getInstance().getAllAccounts();
        if (!getInstance().cloudGaming && userInfos != null && userInfos.size() > 0) {
            // Each branch clears firstLoginCheck first, so this check only happens once until
            // logout resets it.
            if (firstLoginCheck && AccountStore.getInstance().isTempAccount(userInfos.get(0))) {
                firstLoginCheck = false;
                PThirdListener thirdListener = getThirdListener();
                if (thirdListener != null) {
                    thirdListener.loginByOthers(1);
                    return;
                }
            } else if (firstLoginCheck && AccountStore.getInstance().isQuickAccount(userInfos.get(0))) {
                firstLoginCheck = false;
                PThirdListener thirdListener = getThirdListener();
                if (thirdListener != null) {
                    thirdListener.loginByOthers(2);
                    return;
                }
            }

            // A pending switch from logout takes priority and is consumed here; otherwise the
            // first account's credentials are loaded into the static fields.
            firstLoginCheck = false;
            if(switchAccountPending) {
                switchAccountPending = false;
                switchAccountUI();
            }else {
                isAccount = true;
                account = userInfos.get(0).getUserEntity().getAccount();
                password = userInfos.get(0).getUserEntity().getPassword();
                UserEntity userEntity = userInfos.get(0).getUserEntity();
                // Example: a saved normal account with a session id goes to welcomeUI with
                // auto-login; the same account with an empty session id goes to account switching.
                if (userEntity == null || TextUtils.isEmpty(userEntity.getSessionid()) || AccountStore.getInstance().isTempAccount(userInfos.get(0)) || AccountStore.getInstance().isQuickAccount(userInfos.get(0))) {
                    switchAccountUI();
                } else {
                    welcomeUI(userInfos.get(0).getUserEntity(), true);
                }
            }
        } else {
            firstLoginCheck = false;
            switchAccountUI();
        }

        // Any pending delayed login report is dropped whichever screen was chosen.
        removeReportLoginCallbacks();
    }

    /**
     * 渠道登录
     */
    public void login() {
        LogUtils.e("Point", "login");
        if (activity == null) {
            return;
        }

        // With the channel switch on, which is the default, the game's listener handles login and
        // no official screen opens.
        if (channelLoginSwitch) {
            PLoginListener pLoginListener = getLoginListener();
            if (pLoginListener != null) {
                Log.e("test===>", "PSDKHelper|isChannelLogin");
                pLoginListener.onChannelLogin();
            }
            removeReportLoginCallbacks();
        } else {
            Log.e("test===>", "PSDKHelper|no isChannelLogin");
            officialLogin();
        }
    }

    public void accountRegisterUI() {
        new RegisterPage().showDialog();
    }

    /**
     * Delegates to loginUI, so this entry opens the account login dialog.
     */
    public void mobileRegisterUI() {
        loginUI();
    }

    public boolean isAutoLogin() {
        return this.autoLogin;
    }

    public void setIsAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    /**
     * Saves the created channel account locally with istemp "4", the server session and session
     * time "0", then tells the create-user listener. A bind offer shows the screenshot dialog, and
     * infant data starts the timer.
     */
    public void createUser(String channelUid, String channelUserName) {
        ApiService.createChannelUser(channelUid, channelUserName, new PCallBack<CreateUser>() {
            @Override
            public void onSuccess(CreateUser user) {
                if (user != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setAccount(user.getUsername());
                    userInfo.setPassword(user.getPassword());
                    userInfo.setUid(user.getUid());
                    userInfo.setIstemp("4");
                    userInfo.setSessionid(user.getSessionid());
                    userInfo.setSessiontime("0");
                    userInfo.setIdcard(user.getIdcard());
                    AccountStore.getInstance().saveAccount(userInfo);
                    PCreateUserListener pCreateUserListener = PSDKHelper.getCreateUserListener();
                    if (pCreateUserListener != null) {
                        pCreateUserListener.onCreateSuccess(user.getUid(), user.getChannelUserName(),
                                user.getSessionid(), user.getChannelid(), user.getChannelname(), user.getIdcard());
                    }
                    if (user.isBind_open()) {
                        screenShotUI(user.getUsername(), user.getPassword(), user.isBind_open_force(), null);
                    }
                    Infant infant = user.getInfant();
                    if (infant != null) {
                        PSDKHelper.getInstance().startTimer(infant);
                    }
                } else {
                    PCreateUserListener pCreateUserListener = PSDKHelper.getCreateUserListener();
                    if (pCreateUserListener != null) {
                        pCreateUserListener.onCreateFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_create_user_error"));
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                super.onFailure(httpStatus);
                PCreateUserListener pCreateUserListener = PSDKHelper.getCreateUserListener();
                if (pCreateUserListener != null) {
                    pCreateUserListener.onCreateFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_create_user_error"));
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Differs from createUser in that it stores the given tempType and an empty session id
     * locally, while the listener still receives the server's session id.
     */
    public void createUserByChannelID(String channelUid, String channelUserName, String tempType, Map<String, String> parameterMap) {
        ApiService.createChannelUserWithData(channelUid, channelUserName, tempType, parameterMap, new PCallBack<CreateUser>() {
            @Override
            public void onSuccess(CreateUser user) {
                if (user != null) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setAccount(user.getUsername());
                    userInfo.setPassword(user.getPassword());
                    userInfo.setUid(user.getUid());
                    userInfo.setIstemp(tempType);
                    userInfo.setSessionid("");
                    userInfo.setSessiontime("0");
                    userInfo.setIdcard(user.getIdcard());
                    AccountStore.getInstance().saveAccount(userInfo);
                    PCreateUserListener pCreateUserListener = PSDKHelper.getCreateUserListener();
                    if (pCreateUserListener != null) {
                        pCreateUserListener.onCreateSuccess(user.getUid(), user.getChannelUserName(),
                                user.getSessionid(), user.getChannelid(), user.getChannelname(), user.getIdcard());
                    }
                    if (user.isBind_open()) {
                        screenShotUI(user.getUsername(), user.getPassword(), user.isBind_open_force(), null);
                    }
                    Infant infant = user.getInfant();
                    if (infant != null) {
                        PSDKHelper.getInstance().startTimer(infant);
                    }
                } else {
                    PCreateUserListener pCreateUserListener = PSDKHelper.getCreateUserListener();
                    if (pCreateUserListener != null) {
                        pCreateUserListener.onCreateFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_create_user_error"));
                    }
                }
            }

            @Override
            public void onFailure(HttpStatus httpStatus) {
                super.onFailure(httpStatus);
                PCreateUserListener pCreateUserListener = PSDKHelper.getCreateUserListener();
                if (pCreateUserListener != null) {
                    pCreateUserListener.onCreateFailure(PTools.getResString(PSDKHelper.getActivity(), "p_c_create_user_error"));
                }
            }
        });
    }

    /**
     * Marks agreement accepted so that later one-key screens hide the links. It then tells the
     * listener, shows the welcome dialog without auto-login and starts the timer; showMessage
     * skips an empty notice.
     */
    public final void doLoginSuccess(ServerData serverData) {
        SPutils.getUtils(getActivity()).putBoolean("SP_WX_AGREED", true);
        SPutils.getUtils(getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
        PLoginListener loginListener = PSDKHelper.getLoginListener();
        if (loginListener != null) {
            loginListener.onLoginSuccess(serverData.getUserEntity());
        }
        PSDKHelper.getInstance().welcomeUI(serverData.getUserEntity(), false);
        PSDKHelper.getInstance().startTimer(serverData.getInfant());
        if (serverData.getInfant() != null) {
            showMessage(serverData.getInfant().getNotice());
        }
    }

    /**
     * The listener is told on both success and cancel. Cancel also starts the timer and shows the
     * notice, while success does neither.
     */
    public final void doLoginCertification(UserInfo userInfo, ServerData serverData) {
        SPutils.getUtils(getActivity()).putBoolean("SP_WX_AGREED", true);
        SPutils.getUtils(getActivity()).putBoolean("SP_WX_CHECK_SELF", false);
        isLoginCertification = true;
        PSDKHelper.getInstance().certification(userInfo.getUid(), userInfo.getIdcard(), new PAuthenticationCallListener() {
            @Override
            public void onAuthenticationSucceed(String info) {
                PLoginListener loginListener = PSDKHelper.getLoginListener();
                if (loginListener != null && userInfo != null) {
                    loginListener.onLoginSuccess(userInfo.getUserEntity());
                }
            }

            @Override
            public void onAuthenticationCancel() {
                if (serverData != null && serverData.getInfant() != null) {
                    PSDKHelper.getInstance().startTimer(serverData.getInfant());
                    if (getActivity() != null && !TextUtils.isEmpty(serverData.getInfant().getNotice())) {
                        PAlertManager.showMessageOK(getActivity(), serverData.getInfant().getNotice(), null);
                    }
                }

                PLoginListener loginListener = PSDKHelper.getLoginListener();
                if (loginListener != null && userInfo != null) {
                    loginListener.onLoginSuccess(userInfo.getUserEntity());
                }
            }
        });
    }

    /**
     * Static bridges that the callback classes in this package call with the helper they hold.
     */
    public static void handleLoginSuccess(PSDKHelper pSDKHelper, ServerData serverData) {
        pSDKHelper.doLoginSuccess(serverData);
    }

    public static void handleCertifiedLogin(PSDKHelper pSDKHelper, UserInfo userInfo, ServerData serverData) {
        pSDKHelper.doLoginCertification(userInfo, serverData);
    }

    public boolean isNewDealVersion() {
        return this.newDealVersion;
    }

    public static boolean hadLoginGG = false;
    public static boolean hadLoginFB = false;

    public static boolean isAccount = false;
    public static boolean isBindEmail = false;

    public static boolean isVisitor = false;

    /**
     * True until the first chooseLoginUI, and logout sets it back to false; it gates the
     * third-party relogin check.
     */
    public boolean firstLoginCheck = true;

    /**
     * Only the third listener learns the result: true on success, false on error or failure.
     * Nothing happens when there is no third listener.
     */
    public void checkGGOrder(Map<String, String> parameterMap) {
        ApiService.verifyGooglePurchase(parameterMap, new PCallBack<NoPBean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(NoPBean noPBean) {
                if (PSDKHelper.getInstance().getThirdListener() != null) {
                    PSDKHelper.getInstance().getThirdListener().onCheckOrderListener(true);
                }
            }

            @Override
            public void onError(Request request, Exception e) {
                if (PSDKHelper.getInstance().getThirdListener() != null) {
                    PSDKHelper.getInstance().getThirdListener().onCheckOrderListener(false);
                }
            }

            @Override
            public void onFailure(HttpStatus data) {
                if (PSDKHelper.getInstance().getThirdListener() != null) {
                    PSDKHelper.getInstance().getThirdListener().onCheckOrderListener(false);
                }
            }
        });
    }

    public static ChannelBindEmailListener getBindEmailListener(PSDKHelper pSDKHelper) {
        return pSDKHelper.bindEmailListener;
    }

    public ChannelBindEmailListener bindEmailListener;

    public static void showOneKeyBindingView(PSDKHelper pSDKHelper, PBindCallListener listener) {
        pSDKHelper.showOneKeyBindingView(listener);
    }

    public static boolean setCaptchaAllowed(PSDKHelper pSDKHelper, boolean isCaptchaAllowed) {
        pSDKHelper.captchaAllowed = isCaptchaAllowed;
        return pSDKHelper.captchaAllowed;
    }

    /**
     * Lets the anonymous callback in fetchSwitchConfig set the flag on the outer instance.
     */
    public static boolean setSwitchConfigLoaded(PSDKHelper pSDKHelper, boolean isFetched) {
        pSDKHelper.switchConfigLoaded = isFetched;
        return pSDKHelper.switchConfigLoaded;
    }
}
