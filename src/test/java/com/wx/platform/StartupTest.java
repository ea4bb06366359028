/*
 * Runs start-up from WXCommPlatform.onCreate. The agreement dialog is answered, init reports to
 * initListener, and a newer version on the server leads to an APK download and an install intent.
 * privacy and initResult stay null until their callbacks run, so asserting null proves a callback
 * never came. The apk bytes are the update the server offers, and the test compares them byte for
 * byte after the download.
 */
package com.wx.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.wx.SdkTest;
import com.wx.account.store.UpdateDownloader;
import com.wx.p.config.ApiPaths;
import com.wx.platform.control.WXControlCenter;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Start-up from WXCommPlatform.onCreate with the SDK's Application, its shipped settings and the
 * server stand-in: the privacy agreement, the remote config, the channel and the version check
 * with the update's download and install.
 */
public class StartupTest extends SdkTest {

    /**
     * Stays null until the privacy listener runs, so FALSE and null mean different things in the
     * assertions.
     */
    private Boolean privacy;
    private final byte[] apk = new byte[100000];

    {
        // Random(7) has a fixed seed, so the 100000 bytes are the same on every run.
        new Random(7).nextBytes(apk);
    }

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
        // Declining finishes the activity and init never reports, so initResult stays null.
        assertTrue(activity.isFinishing());
        assertEquals(null, initResult);
    }

    @Test
    public void anUnreadableConfigFallsBackToTheBuiltInHostsOnEveryLoad() throws Exception {
        startSdk();
        // The config file name comes from the play800_aid setting. The "{}" reply parses but
        // carries no hosts.
        server.setReply("/config/" + WXControlCenter.getInstance().getWxSetting().getString("play800_aid") + ".txt", "{}");
        final int[] loads = {0};
        for (int i = 1; i <= 4; i++) {
            // Each load gets its own wait on the counter. The counter is copied into load because
            // the lambda needs an effectively final value, so all 4 loads finish before the host
            // is checked.
            WXCommPlatform.getInstance().loadRemoteConfig(() -> loads[0]++);
            final int load = i;
            waitFor(() -> loads[0] == load);
        }
        assertEquals("https://pf.sdk-host.example", ApiPaths.platformUrl);
    }

    @Test
    public void aNewerVersionDownloadsAndInstallsTheApk() throws Exception {
        server.setNewestVersion(99, "9.9", apk, false);
        WXCommPlatform.getInstance().onCreate(activity, initListener());
        // The agreement is accepted first, and only then does the update prompt get its confirm
        // tap.
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        click("wx_update_confirm");
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(null, initResult);
        assertArrayEquals(apk, Files.readAllBytes(new File(activity.getFilesDir(), "update.apk").toPath()));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK goes to the installer as a content URI through this provider authority, and that
        // is why the read-grant flag checked below must be set.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.wx.platform.provider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void aBrokenDownloadGoesOnFromTheBytesItHas() throws Exception {
        server.setNewestVersion(99, "9.9", apk, false);
        UpdateDownloader downloader = new UpdateDownloader();
        downloader.url = server.baseUrl() + "/update.apk";
        downloader.file = new File(activity.getFilesDir(), "update.apk");
        // Only the first 50000 of the 100000 bytes are on disk, so a download that goes on from
        // there must report 0.5 or more as its first progress.
        Files.write(downloader.file.toPath(), Arrays.copyOf(apk, apk.length / 2));
        final List<Float> progress = new ArrayList<>();
        downloader.listener = new UpdateDownloader.DownloadListener() {
            @Override
            public void onProgress(float p) {
                progress.add(p);
            }

            @Override
            public void onFinish() {
                // 2f and -1f lie outside the 0 to 1 range of progress values, so they mark finish
                // and failure in the same list.
                progress.add(2f);
            }

            @Override
            public void onFail() {
                progress.add(-1f);
            }
        };
        downloader.resume();
        waitFor(() -> progress.contains(2f) || progress.contains(-1f));
        assertTrue(progress.toString(), progress.get(0) >= 0.5f && progress.contains(2f));
        assertArrayEquals(apk, Files.readAllBytes(downloader.file.toPath()));
    }
}
