/*
 * Sets up what each SDK test needs and gives subclasses a player's view of the SDK. Before every
 * test, setup clears the static SDK state, starts the loopback server, points config_url at it and
 * builds a fresh activity. Helpers find the SDK's dialog views by id name, type and click in them,
 * and answer alerts. Listeners write their results into fields, and waitFor polls those fields
 * while running the main looper, because HTTP replies are posted to it from other threads.
 * startSdk must run before login helpers, since login needs an initialised SDK.
 */
package com.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.wx.account.store.AccountStore;
import com.wx.account.store.BuoyManager;
import com.wx.api.ApiService;
import com.wx.core.floatview.FloatToolManager;
import com.wx.core.manager.InfantTimerManager;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.abs.IChannel;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.WXUser;
import com.wx.sdk.activity.WebViewActivity;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.server.LocalSdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the job tests: the server stand-in on loopback, the SDK's settings pointing at it, a
 * host activity, and ways to wait for the SDK and to use its screens as a player does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {

    /**
     * Each test starts a new server in startServerAndHost and stops it in stopServer.
     */
    protected LocalSdkServer server;
    protected Activity activity;
    /**
     * Stays null until the init listener reports. startSdk waits on that change.
     */
    protected String initResult;
    /** What the game's login listener received. */
    protected WXUser user;
    /**
     * Holds the message of the last onLoginFailure, and stays null otherwise. Tests wait on user
     * != null || failure != null to cover both outcomes.
     */
    protected String failure;

    /** The game's login listener: keeps the user in user, a failure's message in failure. */
    protected final WXLoginListener loginListener = new WXLoginListener() {
        @Override
        public void onLoginSuccess(WXUser u) {
            user = u;
        }

        @Override
        public void onLoginFailure(String msg) {
            failure = msg;
        }
    };

    /**
     * The SDK's settings must be reloaded before config_url is overwritten, so the server has to
     * be started between those two steps.
     */
    @Before
    public void startServerAndHost() throws Exception {
        // SDK singletons, the login and flags kept in static fields, and the stand-ins' device
        // state outlive a test in the same sandbox: start from the settings file again.
        WXControlCenter.instance = null;
        WXCommPlatform.instance = null;
        PSDKHelper.instance = null;
        PSDKHelper.nowLoginUser = null;
        PSDKHelper.isBindEmail = PSDKHelper.isAccount = PSDKHelper.isVisitor = false;
        PSDKHelper.hadLoginGG = PSDKHelper.hadLoginFB = false;
        IChannel.channel_id = IChannel.channel_name = null;
        AccountStore.getInstance().reset();
        InfantTimerManager.getInstance().stop();
        BuoyManager.instance = null;
        FloatToolManager.instance = null;
        WXOneKeyPlugin.setPhoneNumber(null);
        WXOneKeyPlugin.setGuest(false);
        // Rereads the settings file into a fresh WXControlCenter, replacing anything an earlier
        // test wrote.
        WXControlCenter.getInstance().initConfig(RuntimeEnvironment.getApplication());
        Map<String, String> keys = new HashMap<>();
        keys.put("p8site", "p8key");
        keys.put("wxsite", "wxkey");
        // Maps each site name to its key. The help URL checked in GameJobsTest carries
        // site=wxsite.
        server = new LocalSdkServer(keys).start();
        // Replaces the configured address so every config request goes to this test's server on
        // loopback.
        WXControlCenter.getInstance().getWxSetting().putString("config_url", server.baseUrl() + "/config/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Signs out of Google and Facebook so neither sign-in carries over from the previous test.
        GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
        LoginManager.getInstance().logOut();
    }

    @After
    public void stopServer() {
        // Stopping it frees the listener, so a server left over from one test cannot answer the
        // next one.
        server.stop();
    }

    /** Runs WXCommPlatform.onCreate and accepts the privacy agreement; returns when init reported. */
    protected void startSdk() throws Exception {
        // onCreate first shows the privacy alert. Init only goes on after the positive button.
        WXCommPlatform.getInstance().onCreate(activity, initListener());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> initResult != null);
    }

    /** The game's init listener: keeps the result in initResult. */
    protected WXInitListener initListener() {
        return new WXInitListener() {
            @Override
            public void onInitSuccess() {
                initResult = "success";
            }

            @Override
            public void onInitFailure(String msg) {
                initResult = "failure: " + msg;
            }
        };
    }

    /** Registers an account with the server (ApiService.register); returns its uid. */
    protected String register(String name, String password) throws Exception {
        // A one-element array lets the anonymous callback hand the reply back, because a local
        // captured there must be effectively final.
        final ServerData[] registered = new ServerData[1];
        // Only onSuccess is overridden. If registration fails, registered[0] stays null and
        // waitFor fails with "timed out" after 10 s.
        ApiService.register(name, password, new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                registered[0] = data;
            }
        });
        waitFor(() -> registered[0] != null);
        return registered[0].getUid();
    }

    /** WXCommPlatform.login with the game's loginListener, then "more" on SwitchAccountDialog: AccountLoginUI shows. */
    protected void accountLoginScreen() throws Exception {
        // login opens the account switcher first. The "more" button then leads to the password
        // screen.
        WXCommPlatform.getInstance().login(activity, loginListener);
        click("p_switch_account_more");
    }

    /** WXCommPlatform.login, then account and password typed on AccountLoginUI. */
    protected void passwordLogin(String name, String password) throws Exception {
        accountLoginScreen();
        type("p_login_username_et", name);
        type("p_login_password_et", password);
        // Only clicks. The caller waits for user or failure itself.
        click("p_login_button");
    }

    /**
     * Starts the SDK, registers the account and logs it in with its password; returns its uid once
     * the game heard onLoginSuccess and the 2 s login debounce (blockClickTemporarily) has passed.
     */
    protected String loggedIn(String name, String password) throws Exception {
        startSdk();
        String uid = register(name, password);
        passwordLogin(name, password);
        waitFor(() -> user != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return uid;
    }

    /** The URL of the next activity the host was asked to start, which must be the SDK's WebViewActivity. */
    protected String startedUrl() {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity. It returns null if none was started.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    /** Clicks a button of the SDK's latest alert once it shows (a loading view has none). */
    protected void answerAlert(int button) throws Exception {
        // Waiting for the button to be visible, not just for the dialog to exist, skips any alert
        // that is only a loading view.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getButton(button).getVisibility() == View.VISIBLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs whatever the click posted, such as the step after privacy consent.
        idle();
    }

    /** Waits until the SDK's latest dialog shows the view with this id name, and returns it. */
    protected View view(String idName) throws Exception {
        // getIdentifier returns 0 for an unknown name. No view is then found, and waitFor fails
        // after 10 s.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        // Reads the latest dialog again. The one found while waiting is still the latest, because
        // nothing ran in between.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Sets the text directly and does not idle, because typing posts nothing the test needs to
     * run.
     */
    protected void type(String idName, String text) throws Exception {
        ((TextView) view(idName)).setText(text);
    }

    protected void click(String idName) throws Exception {
        view(idName).performClick();
        // Runs the work the click posted to the main looper, so dialogs or callbacks it opens are
        // ready for the next step.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives replies already on their way time to arrive, and runs their callbacks. */
    protected static void settle() throws Exception {
        // A fixed half second for replies with no field to poll. Anything that arrives later is
        // missed.
        Thread.sleep(500);
        idle();
    }

    /** Runs the main looper until done holds; HTTP replies arrive on it from other threads. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        // The deadline is 10 s from the first call. Each round runs the looper and then sleeps 10
        // ms, so a condition met on another thread is seen within about one round.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            // Fails the test here, not in a later assertion, when the reply never comes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }
}
