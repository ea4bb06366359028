package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wx.SdkTest;
import com.wx.account.store.AccountStore;
import com.wx.core.floatview.AccountPopup;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.CaptchaUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends SdkTest {

    private boolean loggedOut;

    private void waitForLogin() throws Exception {
        waitFor(() -> user != null || failure != null);
        // the login debounce (2 s) and the welcome screen's own timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** WXCommPlatform.login, then the player taps the view with this id name; returns when the game heard back. */
    private void loginTapping(String idName) throws Exception {
        WXCommPlatform.getInstance().login(activity, loginListener);
        click(idName);
        waitForLogin();
    }

    @Test
    public void accountAndPasswordLogin() throws Exception {
        String uid = loggedIn("player1", "secret1");
        assertEquals(uid, user.getUid());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        startSdk();
        register("player1", "secret1");
        passwordLogin("player1", "wrong");
        waitFor(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user);
    }

    @Test
    public void welcomeAutoLoginWithSavedSession() throws Exception {
        String uid = loggedIn("player1", "secret1");
        user = null;
        WXCommPlatform.getInstance().login(activity, loginListener);
        assertEquals(View.VISIBLE, view("p_welcome_loading").getVisibility());
        waitForLogin();
        assertEquals(uid, user.getUid());
    }

    @Test
    public void logoutThenSavedAccountLogin() throws Exception {
        String uid = loggedIn("player1", "secret1");
        logoutAndLoginWith("player1");
        waitForLogin();
        assertEquals(uid, user.getUid());
    }

    /**
     * WXCommPlatform.logout (waits for onLogoutSuccess), then login: on SwitchAccountDialog the
     * saved account is picked in the account popup and logged in with its session.
     */
    private void logoutAndLoginWith(String account) throws Exception {
        user = null;
        WXCommPlatform.getInstance().logout(activity, new WXLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                loggedOut = true;
            }

            @Override
            public void onLogoutFailure(String msg) {
            }
        });
        waitFor(() -> loggedOut);
        WXCommPlatform.getInstance().login(activity, loginListener);
        click("p_switch_account_drop_down");
        ListView list = (ListView) AccountPopup.instance.popupWindow.getContentView();
        boolean listed = false;
        for (int i = 0; i < list.getCount(); i++) {
            if (account.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
                listed = true;
            }
        }
        assertTrue(listed);
        click("p_switch_account_button");
    }

    /** A saved phone account whose session the server no longer knows: the SDK offers the one-key screen. */
    private void expiredPhoneAccount() throws Exception {
        UserInfo saved = new UserInfo();
        saved.setUid("9");
        saved.setAccount("13800001111");
        saved.setIstemp("0");
        saved.setSessionid("expired");
        AccountStore.getInstance().saveAccount(saved);
    }

    @Test
    public void phoneNumberLogin() throws Exception {
        startSdk();
        expiredPhoneAccount();
        WXOneKeyPlugin.setPhoneNumber("13800001111");
        WXCommPlatform.getInstance().login(activity, loginListener);
        waitForLogin();
        assertEquals(server.account("13800001111").get("uid"), user.getUid());
    }

    @Test
    public void guestLogin() throws Exception {
        startSdk();
        expiredPhoneAccount();
        WXOneKeyPlugin.setGuest(true);
        loginTapping("p_tips_continue");
        assertEquals("3", server.account(user.getUid()).get("istemp"));
    }

    @Test
    public void captchaWhenSettingOn() throws Exception {
        WXControlCenter.getInstance().getWxSetting().putString("captcha_status", "1");
        startSdk();
        String uid = register("player1", "secret1");
        passwordLogin("player1", "secret1");
        type("p_et_result", "x");
        click("p_bt_ok");
        assertEquals("", ((TextView) view("p_et_result")).getText().toString());
        type("p_et_result", shownCode());
        click("p_bt_ok");
        waitForLogin();
        assertEquals(uid, user.getUid());
    }

    /** The 4 digits the captcha image shows, found with the screen's own check. */
    private static String shownCode() {
        for (int n = 0; ; n++) {
            if (CaptchaUtils.getInstance().checkCode(String.format("%04d", n))) {
                return String.format("%04d", n);
            }
        }
    }

    @Test
    public void guestButtonOnSwitchAccountDialog() throws Exception {
        startSdk();
        loginTapping("p_ll_tourist");
        assertEquals("3", server.account(user.getUid()).get("istemp"));
    }

    @Test
    public void guestWithBoundPhoneThroughTouristAccountTip() throws Exception {
        startSdk();
        expiredPhoneAccount();
        WXOneKeyPlugin.setGuest(true);
        WXOneKeyPlugin.setPhoneNumber("13900002222");
        loginTapping("p_tips_button");
        String guestUid = user.getUid();
        logoutAndLoginWith("13800001111");
        click("p_bt_continue");
        waitForLogin();
        assertEquals(guestUid, user.getUid());
    }
}
