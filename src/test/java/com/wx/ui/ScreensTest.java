/*
 * Opens each account screen through PSDKHelper with only its static fields filled in by hand and
 * checks that every call leaves a new dialog showing. A table maps a screen name to the call that
 * opens it; the loop runs each call, drains the main looper and compares the latest dialog with
 * the one seen before the call. The login screen's dialog is also rendered with Robolectric's
 * native graphics, and a help page is finally opened through loadUrl to check that WebViewActivity
 * builds from the started intent. Because PSDKHelper and AccountStore keep static state, tearDown
 * clears it after every test.
 */
package com.wx.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.wx.account.store.AccountStore;
import com.wx.sdk.activity.WebViewActivity;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.DialogNoticeData;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens every account screen the way the SDK does (no server needed) and draws the account login
 * screen to target/account-login.png. A layout, view the code uses, string or style that is
 * missing makes the opening throw.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    @Test
    public void everyScreenOpens() throws Exception {
        // setup() takes the activity to resumed, so dialogs built on it can show.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InitInfo info = new InitInfo();
        info.setSite("site1");
        info.setKey("key1");
        info.setAid("aid1");
        info.setChannelId("");
        // What WXSDK.initSDK sets first; the URLs stay "" as before the remote config is loaded.
        PSDKHelper.activity = activity;
        PSDKHelper.initInfo = info;
        // Sets user 10001 as the logged-in user before any screen opens; the tourist account tip
        // screen is also given this same object.
        UserInfo user = new UserInfo();
        user.setUid("10001");
        user.setAccount("player1");
        user.setPassword("secret1");
        user.setIstemp("0");
        PSDKHelper.setNowLoginUser(user);
        // The binding, quick-login tips and tourist tip screens take this account and password as
        // their argument.
        ServerData data = new ServerData();
        data.setAccount("player1");
        data.setPassword("secret1");
        // The icon's picture points at a file that doesn't exist, so the buoy center must open
        // even when its image fails to load.
        DialogNoticeData.DialogData.Iconinfo icon = new DialogNoticeData.DialogData.Iconinfo();
        icon.pic = "file:///no-such-icon.png";
        icon.type = "none";
        final PSDKHelper helper = PSDKHelper.getInstance();
        helper.captchaStatus = true;

        // A LinkedHashMap keeps insertion order, so screens open in the listed order and the first
        // one that fails is the one reported.
        Map<String, Runnable> screens = new LinkedHashMap<>();
        screens.put("AccountLoginUI", helper::loginUI);
        screens.put("AgreementDialog", () -> helper.showAppDealUI("https://example.com/deal", false, null));
        screens.put("BindRebateView", () -> helper.bindingMobile("", null));
        screens.put("BindingEmailPage", () -> helper.showBindingEmailUI(data));
        screens.put("BindingMobilePage", () -> helper.bindingMobileUI(data, "bindingUI"));
        screens.put("BuoyCenterView", () -> new BuoyCenterView(Collections.singletonList(icon)).showDialog());
        screens.put("CaptchaView", () -> helper.showCaptchaUI(null));
        screens.put("CertificationView", () -> helper.doCertification("10001", "1", "", null));
        screens.put("EmailRegisterView", helper::showEmailRegisterUI);
        screens.put("FindPasswordByEmailUI", helper::showFindPasswordByEmailUI);
        screens.put("HelpUI", () -> helper.showHelpUI(HelpUI.HelpMode.ACCOUNT_LOGIN));
        screens.put("PermissionWarmUI", () -> helper.showPermissionUI(null));
        screens.put("QuickLoginTipsUI", () -> helper.showQuicklyLoginTipsUI(data));
        screens.put("RegisterPage", helper::accountRegisterUI);
        screens.put("ResetPasswordUI", helper::resetPassWordUI);
        screens.put("ResetPasswordDialog", () -> helper.resetPassWordCheckUI("13800138000", "player1"));
        screens.put("ScreenshotDialog", () -> helper.screenShotUI("player1", "secret1", false, null));
        screens.put("SwitchAccountDialog", helper::switchAccountUI);
        screens.put("TouristAccountTipDialog", () -> helper.showTouristAccountTipUI(user));
        screens.put("TouristTipDialog", () -> helper.touristTipUI(data, "loginUI"));
        screens.put("UpdateDialog", () -> helper.updateUI("http://127.0.0.1:9/new.apk", true, "2.0"));
        screens.put("WelcomeDialog", () -> helper.welcomeUI(new UserEntity("10001", "player1", "secret1", "0", "s1", "0", "0"), false));
        for (Map.Entry<String, Runnable> screen : screens.entrySet()) {
            // Taking the latest dialog before the call lets the check tell a new dialog from one
            // left showing by the previous screen.
            Dialog before = ShadowDialog.getLatestDialog();
            screen.getValue().run();
            // Screens that post their show call to the main looper have shown by the time idle
            // returns.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shown = ShadowDialog.getLatestDialog();
            // Fails if the call showed nothing, leaving the same latest dialog, or if its dialog
            // was dismissed again during idle, which isShowing catches.
            assertTrue(screen.getKey() + " is shown", shown != before && shown.isShowing());
            // Only the login screen is drawn; being shown has laid out its decor view, so the view
            // has a width and height.
            if (screen.getKey().equals("AccountLoginUI")) {
                draw(shown.getWindow().getDecorView(), "target/account-login.png");
            }
        }

        // loadUrl starts an activity rather than a dialog, so it is checked outside the loop by
        // building WebViewActivity from the started intent.
        helper.loadUrl("https://example.com/help");
        Intent page = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertNotNull(web.webView);
    }

    /** The SDK's state is static: leave none of it to the next test. */
    @After
    public void tearDown() {
        // Without this a later test would inherit this test's activity, init info, logged-in user
        // and PSDKHelper instance.
        AccountStore.getInstance().reset();
        PSDKHelper.activity = null;
        PSDKHelper.initInfo = null;
        PSDKHelper.nowLoginUser = null;
        PSDKHelper.instance = null;
    }

    /**
     * Renders the view at its current size into an ARGB_8888 bitmap and writes it as a PNG; a
     * width or height of 0 makes createBitmap throw IllegalArgumentException, and the relative
     * path resolves against the working directory, whose target folder must exist or
     * FileOutputStream throws FileNotFoundException.
     */
    private static void draw(View view, String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
