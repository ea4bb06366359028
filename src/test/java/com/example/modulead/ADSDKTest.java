/*
 * Drives the ADSDK singleton under Robolectric through a successful show and a failed load. The
 * test listener records every callback name in order, and the tests compare that log after running
 * the main looper.
 */
package com.example.modulead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ADSDKTest {
    /**
     * The callback names in the order the SDK called them. Every assertion checks the whole
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private final ADSDK.ADInterface listener = new ADSDK.ADInterface() {
        public void onUserRewarded() { calls.add("onUserRewarded"); }
        public void loadSuccess() { calls.add("loadSuccess"); }
        public void InitSuccess() { calls.add("InitSuccess"); }
        public void loadFail(String error) { calls.add("loadFail"); }
        public void clickAd() { calls.add("clickAd"); }
    };
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void initLoadsAndPlayShowsTheAdWithItsReward() {
        // Init reports InitSuccess and then starts loading. Both callbacks arrive only once the
        // looper runs.
        ADSDK.getInstance().Init(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("InitSuccess", "loadSuccess"), calls);

        ADSDK.getInstance().ADPlay(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // ADPlay shows the ad as a dialog. This takes the one the shadow recorded last.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // closing the ad rewards the user and loads the next one
        assertEquals(List.of("InitSuccess", "loadSuccess", "clickAd", "onUserRewarded", "loadSuccess"), calls);
    }

    @Test
    public void failedLoadFailsThePlayAndIsRetriedAfterTheBackOff() {
        ADSDK.getInstance().Init(activity, listener);
        // The flag is set before the looper runs, so the load Init queued is the one that fails.
        ADSDK.getInstance().rewardedAd.setFailNextLoad(true);
        shadowOf(Looper.getMainLooper()).idle();
        ADSDK.getInstance().ADPlay(activity);
        // After ADPlay the log holds loadFail and no loadSuccess.
        assertEquals(List.of("InitSuccess", "loadFail"), calls);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second no retry has happened yet.
        assertEquals(List.of("InitSuccess", "loadFail"), calls);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // By two seconds the retry has run and succeeded, so the back-off is longer than one
        // second and at most two.
        assertEquals(List.of("InitSuccess", "loadFail", "loadSuccess"), calls);
    }
}
