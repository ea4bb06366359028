/*
 * Robolectric tests of the SDK's in-game surfaces, built on the shared server and helpers of
 * SdkTest: the notice bar and floating buoy after login, the web page activity with its back and
 * close buttons, a WeChat login asked for by a page's script, and the messaging service's handling
 * of a token and a message. Each test drives the real activities or views, then checks what the
 * SDK started, loaded, evaluated or logged. Work posted to the main looper is flushed with the
 * looper shadow or polled with waitFor before the assertions read the views.
 */
package com.wx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.wx.SdkTest;
import com.wx.account.store.BuoyManager;
import com.wx.channel.services.WXMessagingService;
import com.wx.core.floatview.FloatToolManager;
import com.wx.sdk.activity.WXEntryActivityHandler;
import com.wx.sdk.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.time.Duration;

/** The float tool and its notice and icon grid after login, the SDK's web page, WeChat login from it, push messages. */
public class WebAndFloatTest extends SdkTest {

    @Test
    public void floatToolNoticeAndIconGrid() throws Exception {
        // The assertions below compare the started URLs with these exact strings, so a change here
        // must be made there too.
        server.setNotice("Maintenance at 5", "http://127.0.0.1:9/notice", 0);
        // A file: URI of a PNG in the project's resources gives the icon grid a real picture that
        // loads without the network.
        server.addIcon(new File("src/main/res/drawable/p_cash_btn.png").toURI().toString(), "http://127.0.0.1:9/event", "none");
        startSdk();
        // Both views are created while the SDK starts, before anyone logs in; waiting here keeps
        // the reads below from hitting null.
        waitFor(() -> FloatToolManager.getInstance().noticeView != null && BuoyManager.getInstance().buoy != null);
        register("player1", "secret1");
        passwordLogin("player1", "secret1");
        waitFor(() -> user != null);
        // Advances the main looper's clock by a second, so anything the SDK posted after login
        // with a delay of up to a second has run before the visibility checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View notice = FloatToolManager.getInstance().noticeView;
        ImageView buoy = BuoyManager.getInstance().buoy.imageView;
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertNull(buoy.getParent());
        notice.performClick();
        assertEquals("http://127.0.0.1:9/notice", startedUrl());

        // The buoy is clicked only after the float tool is closed, so its click must still open
        // the icon center while the notice is GONE.
        WXSDK.getInstance().closeFloatTool();
        assertEquals(View.GONE, notice.getVisibility());
        buoy.performClick();
        GridView grid = (GridView) view("wx_buoy_center_gridview");
        // Icons load asynchronously: wait until the one server icon is in the grid and its
        // drawable has been set.
        waitFor(() -> grid.getChildCount() == 1 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);
        // The icon's picture, not the drawable shown when loading fails.
        assertEquals(-1, shadowOf(((ImageView) grid.getChildAt(0)).getDrawable()).getCreatedFromResId());
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        String url = startedUrl();
        // The event URL gets query parameters appended; only the presence of the player's uid and
        // of a sign is checked, not their order or the sign's value.
        assertTrue(url, url.startsWith("http://127.0.0.1:9/event?") && url.contains("uid=" + user.getUid()) && url.contains("sign="));
    }

    @Test
    public void webPageWithBackAndClose() throws Exception {
        startSdk();
        // loadUrl starts WebViewActivity from the SDK's activity; Robolectric doesn't run that
        // start, so the test builds the activity from the started intent.
        WXSDK.getInstance().loadUrl(server.baseUrl() + "/page1");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowWebView webView = shadowOf(web.webView);
        assertEquals(server.baseUrl() + "/page1", webView.getLastLoadedUrl());
        // The player follows a link on the page.
        webView.pushEntryToHistory(server.baseUrl() + "/page1");
        // Page2 is pushed last, so it becomes the current entry with page1 one step back.
        webView.pushEntryToHistory(server.baseUrl() + "/page2");
        // The p_webview_pack button steps the web view back from page2 to page1 and leaves the
        // activity open.
        web.findViewById(web.getResources().getIdentifier("p_webview_pack", "id", web.getPackageName())).performClick();
        assertEquals(server.baseUrl() + "/page1", web.webView.getUrl());
        assertFalse(web.isFinishing());
        // p_webview_backgame returns to the game by finishing the activity.
        web.findViewById(web.getResources().getIdentifier("p_webview_backgame", "id", web.getPackageName())).performClick();
        assertTrue(web.isFinishing());
    }

    /** The host's WXEntryActivity. */
    public static class HostWXEntryActivity extends WXEntryActivityHandler {
    }

    @Test
    public void weChatLoginFromPage() throws Exception {
        // Registers an activity named <package>.wxapi.WXEntryActivity with the shadow package
        // manager, so the SDK can find and start the host's WeChat entry activity.
        ActivityInfo entry = new ActivityInfo();
        entry.packageName = activity.getPackageName();
        entry.name = activity.getPackageName() + ".wxapi.WXEntryActivity";
        shadowOf(activity.getPackageManager()).addOrUpdateActivity(entry);
        // The page is opened directly with the url extra, not through WXSDK.loadUrl, and the SDK
        // isn't started in this test.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(activity, WebViewActivity.class).putExtra("url", server.baseUrl() + "/wxpage")).setup().get();
        // The page's script asks for the player's WeChat identity.
        ((WebViewActivity.JsBridge) shadowOf(web.webView).getJavascriptInterface("WXJsCallBack")).loadOpenId("wxapp1");
        // Asking for the open id must have started the entry activity whose class name was
        // registered above.
        Intent fromWeChat = shadowOf(web).getNextStartedActivity();
        assertEquals(entry.name, fromWeChat.getComponent().getClassName());
        // Building the handler subclass with that intent makes it answer the page, which should
        // show up as a sendCode call evaluated in the page's web view.
        Robolectric.buildActivity(HostWXEntryActivity.class, fromWeChat).setup();
        String sent = shadowOf(web.webView).getLastEvaluatedJavascript();
        // A match is, for example, javascript:sendCode('abc123'); \w+ requires a non-empty code of
        // letters, digits or underscores.
        assertTrue(sent, sent.matches("javascript:sendCode\\('\\w+'\\)"));
    }

    @Test
    public void pushTokenAndMessage() {
        // Two separate service instances are started, one with a token extra and one with a title
        // extra; the check below expects the first to log the token and the second to log
        // onMessageReceived.
        Robolectric.buildService(WXMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("token", "token1")).create().startCommand(0, 1);
        Robolectric.buildService(WXMessagingService.class,
                new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Hi")).create().startCommand(0, 1);
        // ShadowLog keeps every line logged under a tag during the test, so both services' lines
        // appear in this one list.
        String logs = ShadowLog.getLogsForTag(WXMessagingService.TAG).toString();
        assertTrue(logs, logs.contains("token ===> token1") && logs.contains("onMessageReceived"));
    }
}
