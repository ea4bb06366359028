/*
 * Runs channel sign-in, sharing and event tracking through WXCommPlatform, the way a game would.
 * Sign-in and Facebook share start activities for a result. answerScreen takes each one and hands
 * it back through onActivityResult, just as the game's activity would. Share results reach
 * shareListener, which stores a short word in result. Sign-ins are checked against the account the
 * server recorded. postEvent is checked against the events the analytics libraries kept.
 */
package com.wx.channel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.appsflyer.AppsFlyerLib;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;
import com.wx.SdkTest;
import com.wx.account.store.AccountStore;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.model.WXShareContent;
import com.wx.sdk.model.UserInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

public class ChannelJobsTest extends SdkTest {

    /**
     * Set by shareListener. "fb failed" is followed by the error code, so a load failure reads "fb
     * failed -2".
     */
    private String result;

    private final WXShareListener shareListener = new WXShareListener() {
        @Override
        public void onShareLineSuccess() {
            result = "line";
        }

        @Override
        public void onShareLineFailure() {
            result = "line failed";
        }

        @Override
        public void onShareFBSuccess() {
            result = "fb";
        }

        @Override
        public void onShareFBFailure(int code, String msg) {
            result = "fb failed " + code;
        }

        @Override
        public void onUserCloseShare() {
            result = "closed";
        }
    };

    /** Answers the sign-in or share screen the SDK started, as the game's activity hands it on. */
    private Intent answerScreen(int resultCode) {
        // Takes, and so removes, the last activity started for a result. Its request code and
        // intent go back to the SDK unchanged.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        WXCommPlatform.getInstance().onActivityResult(activity, started.requestCode, resultCode, started.intent);
        // Returned so the test can read the channel uid from the extras of the intent the SDK
        // started.
        return started.intent;
    }

    /** Opens the account switcher's sign-in choice and returns the channel uid the player signed in with. */
    private String signInWith(String button) throws Exception {
        startSdk();
        WXCommPlatform.getInstance().login(activity, loginListener);
        click(button);
        Intent screen = answerScreen(Activity.RESULT_OK);
        // Waits for either outcome, so a failed sign-in ends the wait too. The assertions that
        // follow then fail on user.
        waitFor(() -> user != null || failure != null);
        // Google puts its id under "gsi_id" and Facebook under "fb_user_id". Any button other than
        // "p_ll_gg" is read as Facebook.
        return screen.getStringExtra(button.equals("p_ll_gg") ? "gsi_id" : "fb_user_id");
    }

    @Test
    public void googleSignIn() throws Exception {
        String googleId = signInWith("p_ll_gg");
        // The server stored the Google id as the account's channelUid, showing the id reached the
        // server.
        assertEquals(googleId, server.account(user.getUid()).get("channelUid"));
    }

    @Test
    public void savedGoogleAccountSignsInWithGoogle() throws Exception {
        startSdk();
        UserInfo saved = new UserInfo();
        saved.setUid("c9");
        saved.setAccount("c9");
        // With this saved account and its istemp of 247, login goes straight to a sign-in screen
        // without the switcher, as the wait below shows.
        saved.setIstemp("247");
        AccountStore.getInstance().saveAccount(saved);
        WXCommPlatform.getInstance().login(activity, loginListener);
        // peek does not remove the intent, so answerScreen can still take it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        String googleId = answerScreen(Activity.RESULT_OK).getStringExtra("gsi_id");
        waitFor(() -> user != null || failure != null);
        assertEquals(googleId, server.account(user.getUid()).get("channelUid"));
    }

    @Test
    public void facebookLogin() throws Exception {
        String facebookId = signInWith("p_ll_fb");
        assertEquals(facebookId, server.account(user.getUid()).get("channelUid"));
    }

    @Test
    public void shareLinkToLine() throws Exception {
        startSdk();
        WXShareContent content = new WXShareContent.Builder().setContentUrl("https://game.example/invite").build();
        WXCommPlatform.getInstance().share(activity, content, shareListener);
        click("image_line");
        // LINE is reached through a chooser, and the real send intent rides in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("jp.naver.line.android", send.getPackage());
        assertEquals("https://game.example/invite", send.getStringExtra(Intent.EXTRA_TEXT));
        // Set during the click, with no waiting, so the LINE share reports success as soon as the
        // intent is started.
        assertEquals("line", result);
    }

    @Test
    public void shareImageToLine() throws Exception {
        startSdk();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4 by 4 PNG is enough for the SDK to decode and store an image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port. The URL below reads it back.
        HttpServer images = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        images.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        WXShareContent content = new WXShareContent.Builder().setPhotoUrl("http://127.0.0.1:" + images.getAddress().getPort() + "/a.png").build();
        WXCommPlatform.getInstance().share(activity, content, shareListener);
        click("image_line");
        // The image is downloaded off the main thread, so the share intent only appears later.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        images.stop(0);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("jp.naver.line.android", send.getPackage());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the SDK's content provider and not as a raw file path.
        assertEquals("com.wx.platform.provider", image.getAuthority());
        assertEquals("shared_image.jpg", image.getLastPathSegment());
    }

    @Test
    public void shareLinkToFacebook() throws Exception {
        startSdk();
        WXShareContent content = new WXShareContent.Builder().setContentUrl("https://game.example/invite").build();
        WXCommPlatform.getInstance().share(activity, content, shareListener);
        click("image_fb");
        // Answering the Facebook share screen with RESULT_OK makes the SDK report "fb".
        answerScreen(Activity.RESULT_OK);
        assertEquals("fb", result);
    }

    @Test
    public void anImageThatCannotBeLoadedFailsTheFacebookShare() throws Exception {
        startSdk();
        // Binding and then closing frees a port that nothing listens on, so the image request is
        // refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        WXShareContent content = new WXShareContent.Builder().setPhotoUrl("http://127.0.0.1:" + closed.getLocalPort() + "/a.png").build();
        WXCommPlatform.getInstance().share(activity, content, shareListener);
        click("image_fb");
        waitFor(() -> result != null);
        // A failed image download ends the Facebook share with code -2 before any share screen
        // starts.
        assertEquals("fb failed -2", result);
    }

    @Test
    public void closingShareReportsIt() throws Exception {
        startSdk();
        // Closing works with empty content, because the share screen shows before anything is
        // loaded.
        WXCommPlatform.getInstance().share(activity, new WXShareContent.Builder().build(), shareListener);
        click("closeshare");
        assertEquals("closed", result);
    }

    @Test
    public void postEventReachesBothTrackers() throws Exception {
        startSdk();
        WXCommPlatform.getInstance().postEvent(activity, "tutorial_done", Collections.<String, Object>singletonMap("step", 3));
        assertEquals("tutorial_done", last(AppsFlyerLib.getInstance().events).first);
        // AppsFlyer keeps the value as the Integer 3.
        assertEquals(3, last(AppsFlyerLib.getInstance().events).second.get("step"));
        assertEquals("tutorial_done", last(FirebaseAnalytics.getInstance(activity).events).first);
        // Firebase receives it in a Bundle as the string "3".
        assertEquals("3", last(FirebaseAnalytics.getInstance(activity).events).second.getString("step"));
    }

    private static <T> T last(List<T> list) {
        // Throws if no event was logged at all.
        return list.get(list.size() - 1);
    }
}
