package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.wx.platform.callback.WXInitListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.sdk.common.PSDKHelper;
import com.wx.server.LocalSdkServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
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
 * Start-up from WXCommPlatform.onCreate with the SDK's Application, its shipped settings and the
 * server stand-in: the privacy agreement, the remote config, the channel and the version check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    private LocalSdkServer server;
    private Activity activity;
    private String result;
    private Boolean privacy;

    @Before
    public void setUp() throws Exception {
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
        WXCommPlatform.getInstance().setPrivacyStatusListener(agreed -> privacy = agreed);
        WXCommPlatform.getInstance().onCreate(activity, new WXInitListener() {
            @Override
            public void onInitSuccess() {
                result = "success";
            }

            @Override
            public void onInitFailure(String msg) {
                result = "failure: " + msg;
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void acceptingTheAgreementEndsInInitSuccess() throws Exception {
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> result != null);
        assertEquals("success", result);
        assertEquals(Boolean.TRUE, privacy);
    }

    @Test
    public void decliningTheAgreementReportsFalseAndFinishes() throws Exception {
        answerAgreement(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Boolean.FALSE, privacy);
        assertTrue(activity.isFinishing());
        assertEquals(null, result);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        server.setNewestVersion(99, "9.9", server.baseUrl() + "/game.apk", false);
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        int confirm = activity.getResources().getIdentifier("wx_update_confirm", "id", activity.getPackageName());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(confirm) != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, result);
    }

    private void answerAgreement(int button) throws Exception {
        // The loading view before it is an AlertDialog too, without buttons.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getButton(button).getVisibility() == View.VISIBLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
