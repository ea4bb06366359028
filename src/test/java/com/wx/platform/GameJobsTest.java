package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;
import android.util.Pair;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.wx.SdkTest;
import com.wx.api.ApiService;
import com.wx.baidu.WXBaidu;
import com.wx.kuaishou.WXKuaishouSdk;
import com.wx.p.facade.SdkManager;
import com.wx.p.plugin.MiitPlugin;
import com.wx.p.plugin.PushPlugin;
import com.wx.platform.callback.WXAccountListener;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;
import com.wx.qilin.WXQilinSdk;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.tt.WXTouTiao;
import com.wx.uc.WXUc;
import com.wx.upush.WXPush;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Role data, exit, rating, account deletion, time-over, lifecycle and the attribution plugins. */
public class GameJobsTest extends SdkTest {

    /**
     * Set by exitListener to "success", "game" or "failure: " plus the message.
     */
    private String exit;
    /**
     * Set by the account listener only when onTimeOver arrives.
     */
    private boolean timeOver;

    @After
    public void resetPlugins() {
        // Not cleared by the base setup. A plugin turned on in one test would otherwise stay on in
        // the next.
        SdkManager.instance = null;
        PushPlugin.enabled = false;
    }

    /** A minor: player1 registered, real-name checked with this idcard, then logged in on the login screen. */
    private void minorLoggedIn(String idcard) throws Exception {
        startSdk();
        String uid = register("player1", "secret1");
        final boolean[] verified = new boolean[1];
        // The idcard is checked before login, so the server already knows the account's age when
        // it logs in.
        ApiService.verifyIdcard(uid, "Tom", idcard, new PCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                verified[0] = true;
            }
        });
        waitFor(() -> verified[0]);
        passwordLogin("player1", "secret1");
        waitFor(() -> user != null);
    }

    /**
     * Only typeId changes between reports. The zone and role fields are fixed so the tests can
     * compare them.
     */
    private static SubmitData role(int typeId) {
        SubmitData data = new SubmitData();
        data.setTypeId(typeId);
        data.setZoneId("7");
        data.setZoneName("Zone 7");
        data.setRoleId("r1");
        data.setRoleName("Hero");
        data.setRoleLevel("3");
        return data;
    }

    private final WXExitListener exitListener = new WXExitListener() {
        @Override
        public void onExitSuccess() {
            exit = "success";
        }

        @Override
        public void onExitFailure(String msg) {
            exit = "failure: " + msg;
        }

        @Override
        public void onGameExit() {
            exit = "game";
        }
    };

    @Test
    public void submitRoleDataReportsCreateRoleAndEnterServer() throws Exception {
        loggedIn("player1", "secret1");
        WXCommPlatform.getInstance().submitRoleData(activity, role(SubmitData.TYPEID_CREATE_ROLE));
        WXCommPlatform.getInstance().submitRoleData(activity, role(SubmitData.TYPEID_ENTER_SERVER));
        // Both reports are sent off the main thread, so the test waits until each has arrived
        // once.
        waitFor(() -> server.reports("createRole").size() == 1 && server.reports("enterGame").size() == 1);
        Map<String, String> entered = server.reports("enterGame").get(0);
        assertEquals(user.getUid(), entered.get("uid"));
        assertEquals("r1", entered.get("roleid"));
        assertEquals("Hero", server.reports("createRole").get(0).get("rolename"));
        // The SDK keeps the last submitted role. Both calls used role id r1.
        assertEquals("r1", PSDKHelper.getInstance().getRoleData().getRoleId());
        List<Pair<String, Bundle>> events = FirebaseAnalytics.getInstance(activity).events;
        // The last two Firebase events are createdRole and then login, in submit order.
        assertEquals("createdRole", events.get(events.size() - 2).first);
        assertEquals("login", events.get(events.size() - 1).first);
    }

    @Test
    public void exitReportsTheLogoutAndKillsOnlyWhenForceCloseIs1() throws Exception {
        loggedIn("player1", "secret1");
        WXCommPlatform.getInstance().exit(activity, exitListener);
        // The listener is told at once, before the logout report reaches the server.
        assertEquals("success", exit);
        waitFor(() -> server.reports("loginout").size() == 1);
        assertEquals("0", server.reports("loginout").get(0).get("status"));
        // force_close is not "1" yet, so exit does not kill the process.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // With force_close set to "1", the same exit kills the process.
        WXControlCenter.getInstance().getWxSetting().putString("force_close", "1");
        WXCommPlatform.getInstance().exit(activity, exitListener);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void rateUsOpensTheStoreOrToastsWithoutOne() {
        // With activity checking on, starting an intent that nothing resolves fails, so rateUs
        // shows the p_c_s3 toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WXCommPlatform.getInstance().rateUs(activity);
        assertEquals(activity.getString(R.string.p_c_s3), ShadowToast.getTextOfLatestToast());

        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())).setPackage("com.android.vending");
        // Once the Play Store resolves the market link, rateUs opens it in that package.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(store, resolver("com.android.vending"));
        WXCommPlatform.getInstance().rateUs(activity);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(store.getData(), started.getData());
        assertEquals("com.android.vending", started.getPackage());
    }

    @Test
    public void destroyAccountOpensTheHelpPageInABrowserOrTheWebView() throws Exception {
        startSdk();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String help = server.baseUrl() + "/help/index?site=wxsite";
        WXCommPlatform.getInstance().destroyAccount();
        // With no browser, the help page opens in WebViewActivity with the server's help URL for
        // site wxsite.
        assertEquals(help, startedUrl());

        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse(help));
        // Once a browser resolves the URL, the same call opens it in a VIEW intent instead.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(page, resolver("browser"));
        WXCommPlatform.getInstance().destroyAccount();
        assertEquals(page.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    private static ResolveInfo resolver(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    @Test
    public void theAccountListenerHearsTimeOverWhenAMinorsPlayTimeRunsOut() throws Exception {
        // The server gives the minor 60 s of play, and the timer counts it down on the main
        // looper.
        server.setMinorPlayTime(60);
        WXCommPlatform.getInstance().addAccountListener(new WXAccountListener() {
            @Override
            public void onAccountLogout() {
            }

            @Override
            public void onTimeOver() {
                timeOver = true;
            }
        });
        minorLoggedIn("110101201501011234");
        // Advancing the clock by the whole 60 s brings up the time-over alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Confirming the alert tells the account listener and finishes the game's activity.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertTrue(timeOver);
        assertTrue(activity.isFinishing());
        waitFor(() -> server.reports("infant").size() == 1);
        // The infant report sent afterwards carries an ltime of "0".
        assertEquals("0", server.reports("infant").get(0).get("ltime"));
    }

    @Test
    public void pauseReportsTheLogoutAndResumeTheLoginFiveMinutesLater() throws Exception {
        loggedIn("player1", "secret1");
        // Pausing sends a loginout report with status "0".
        WXCommPlatform.getInstance().onPause(activity);
        waitFor(() -> server.reports("loginout").size() == 1);
        WXCommPlatform.getInstance().onResume(activity);
        // The login report follows only after five minutes of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitFor(() -> server.reports("loginout").size() == 2);
        assertEquals("0", server.reports("loginout").get(0).get("status"));
        assertEquals("1", server.reports("loginout").get(1).get("status"));
        // The second report carries status "1" and the logged-in uid.
        assertEquals(user.getUid(), server.reports("loginout").get(1).get("uid"));
    }

    @Test
    public void aGoogleSignInTheGameHandsBackThroughOnActivityResultReachesTheChannel() throws Exception {
        startSdk();
        WXCommPlatform.getInstance().login(activity, loginListener);
        click("p_ll_gg");
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // A cancelled result with no data reaches the Google channel and ends the login with error
        // 12501.
        WXCommPlatform.getInstance().onActivityResult(activity, signIn.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(activity.getString(R.string.p_c_login_fail) + ": 12501: Sign-in cancelled", failure);
    }

    @Test
    public void theIqiyiPluginRunsWhenItsIdIsSetAndTheOaidGoesIntoTheReports() throws Exception {
        // The iqiyi id must be set before SdkManager.init, which decides which plugins run.
        WXControlCenter.getInstance().getWxSetting().putString("iqiyi_appId", "qy1");
        SdkManager.getInstance().init(RuntimeEnvironment.getApplication());
        // Cleared after init, so the log starts with the init that startSdk causes.
        WXQilinSdk.calls.clear();
        startSdk();
        // Three seconds of looper time let the activate report go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> server.reports("activate").size() == 1);
        String oaid = server.reports("activate").get(0).get("oaid");
        assertEquals(MiitPlugin.getInstance().getOaid(), oaid);
        // The oaid in the report comes from MiitPlugin and is not "0".
        assertFalse("0".equals(oaid));
        WXCommPlatform.getInstance().onResume(activity);
        WXCommPlatform.getInstance().onDestroy(activity);
        // The plugin's init gets its id and the oaid, then one call for each lifecycle event.
        assertEquals(Arrays.asList("init:qy1:" + oaid, "onResume", "onDestroy"), WXQilinSdk.calls);
    }

    @Test
    public void pluginsTheHostTurnsOnRunFromTheLifecycleAndThePermissionAnswer() throws Exception {
        WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        setting.putString("kuaishou_appId", "ks1");
        setting.putString("kuaishou_appName", "Game");
        setting.putString("toutiao_appId", "tt1");
        setting.putString("toutiao_appName", "Game");
        setting.putString("baidu_appId", "bd1");
        SdkManager sdk = SdkManager.getInstance();
        sdk.init(RuntimeEnvironment.getApplication());
        // Turned on directly on SdkManager after its init, alongside the push plugin.
        sdk.kuaishouEnabled = sdk.toutiaoEnabled = sdk.ucEnabled = sdk.baiduEnabled = PushPlugin.enabled = true;
        for (List<String> calls : Arrays.asList(WXKuaishouSdk.calls, WXTouTiao.calls, WXUc.calls, WXBaidu.calls, WXPush.calls)) {
            calls.clear();
        }
        // Not startSdk, because the permission answer must be handed on before waiting for init.
        WXCommPlatform.getInstance().onCreate(activity, initListener());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        // These plugins want the phone permission; the game hands the answer on.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        WXCommPlatform.getInstance().onRequestPermissionsResult(activity, request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> initResult != null);
        WXCommPlatform.getInstance().onPause(activity);
        String oaid = MiitPlugin.getInstance().getOaid();
        // Kuaishou gets its id, app name and the oaid, then the pause.
        assertEquals(Arrays.asList("init:ks1:Game:" + oaid, "onPause"), WXKuaishouSdk.calls);
        assertEquals(Arrays.asList("initApplication:Game:tt1:", "onPause"), WXTouTiao.calls);
        assertEquals("[onLaunchApp]", WXUc.calls.toString());
        // Baidu receives the permission answer with READ_PHONE_STATE and the granted code 0.
        assertEquals("[onRequestPermissionsResult:" + request.requestCode + ":[" + Manifest.permission.READ_PHONE_STATE + "]:[0]]",
                WXBaidu.calls.toString());
        assertEquals("[onCreate]", WXPush.calls.toString());
    }
}
