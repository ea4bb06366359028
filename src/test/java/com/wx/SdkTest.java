package com.wx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.sdk.common.PSDKHelper;
import com.wx.server.LocalSdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Base of the job tests: the server stand-in on loopback, the SDK's settings pointing at it, a
 * host activity, and ways to wait for the SDK and to use its screens as a player does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {

    protected LocalSdkServer server;
    protected Activity activity;
    protected String initResult;

    @Before
    public void startServerAndHost() throws Exception {
        // SDK singletons outlive a test in the same sandbox: start from the settings file again.
        WXControlCenter.instance = null;
        WXCommPlatform.instance = null;
        PSDKHelper.instance = null;
        WXControlCenter.getInstance().initConfig(RuntimeEnvironment.getApplication());
        Map<String, String> keys = new HashMap<>();
        keys.put("p8site", "p8key");
        keys.put("wxsite", "wxkey");
        server = new LocalSdkServer(keys).start();
        WXControlCenter.getInstance().getWxSetting().putString("config_url", server.baseUrl() + "/config/");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs WXCommPlatform.onCreate and accepts the privacy agreement; returns when init reported. */
    protected void startSdk() throws Exception {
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

    /** Clicks a button of the SDK's latest alert once it shows (a loading view has none). */
    protected void answerAlert(int button) throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getButton(button).getVisibility() == View.VISIBLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /** Waits until the SDK's latest dialog shows the view with this id name, and returns it. */
    protected View view(String idName) throws Exception {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
        });
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    protected void type(String idName, String text) throws Exception {
        ((TextView) view(idName)).setText(text);
    }

    protected void click(String idName) throws Exception {
        view(idName).performClick();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds; HTTP replies arrive on it from other threads. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }
}
