package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wx.SdkTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start-up from WXCommPlatform.onCreate with the SDK's Application, its shipped settings and the
 * server stand-in: the privacy agreement, the remote config, the channel and the version check.
 */
public class StartupTest extends SdkTest {

    private Boolean privacy;

    @Test
    public void acceptingTheAgreementEndsInInitSuccess() throws Exception {
        WXCommPlatform.getInstance().setPrivacyStatusListener(agreed -> privacy = agreed);
        startSdk();
        assertEquals("success", initResult);
        assertEquals(Boolean.TRUE, privacy);
    }

    @Test
    public void decliningTheAgreementReportsFalseAndFinishes() throws Exception {
        WXCommPlatform.getInstance().setPrivacyStatusListener(agreed -> privacy = agreed);
        WXCommPlatform.getInstance().onCreate(activity, initListener());
        answerAlert(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Boolean.FALSE, privacy);
        assertTrue(activity.isFinishing());
        assertEquals(null, initResult);
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        server.setNewestVersion(99, "9.9", server.baseUrl() + "/game.apk", false);
        WXCommPlatform.getInstance().onCreate(activity, initListener());
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        view("wx_update_confirm");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, initResult);
    }
}
