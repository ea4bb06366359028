/*
 * Drives the SDK's login flows end to end through WXCommPlatform.login and the screens it opens,
 * using the activity, server and loginListener inherited from SdkTest. Each test starts a login,
 * taps or types into views by their id name, then waits until the game's listener has set user or
 * failure before it asserts. Helpers build the setups that several tests share: waitForLogin lets
 * the main looper's delayed work run, logoutAndLoginWith picks a saved account after a logout, and
 * expiredPhoneAccount saves an account whose session the server rejects. No field carries over
 * between tests, because JUnit makes a new instance for each test method.
 */
package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.wx.SdkTest;
import com.wx.account.store.AccountStore;
import com.wx.core.floatview.AccountPopup;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.model.UserInfo;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.CaptchaUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LoginTest extends SdkTest {

    /**
     * Only the logout listener in logoutAndLoginWith sets this. It starts false in every test
     * because each test runs on its own instance.
     */
    private boolean loggedOut;

    /**
     * The wait ends on either outcome, so callers must still check whether user or failure was
     * set. The wait covers only the server reply, and the idle after it lets the screens' posted
     * work finish.
     */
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
        // The uid that loggedIn returns must match the one the game's listener received.
        String uid = loggedIn("player1", "secret1");
        assertEquals(uid, user.getUid());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        startSdk();
        register("player1", "secret1");
        passwordLogin("player1", "wrong");
        waitFor(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password shows the server's text as a toast and leaves user null, so the game
        // is never told of a login.
        assertNull(user);
    }

    @Test
    public void welcomeAutoLoginWithSavedSession() throws Exception {
        String uid = loggedIn("player1", "secret1");
        // Cleared so that waitForLogin waits for this second login and doesn't end at once on the
        // first login's user.
        user = null;
        // Counted before the login so the test can see the welcome screen's Timer thread end, when
        // the count drops back to this number.
        long timers = timerThreads();
        WXCommPlatform.getInstance().login(activity, loginListener);
        // Checked straight after login and before the looper runs, so the loading view must
        // already be showing when the saved session is used.
        assertEquals(View.VISIBLE, view("p_welcome_loading").getVisibility());
        waitForLogin();
        assertEquals(uid, user.getUid());
        // the welcome screen's timer ends with it
        waitFor(() -> timerThreads() == timers);
    }

    /**
     * java.util.Timer names its thread "Timer-" followed by a number unless it is given a name, so
     * this counts the live Timer threads in the JVM.
     */
    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void welcomeLoginRefusedWithoutDetailsGoesBackToTheLoginScreen() throws Exception {
        loggedIn("player1", "secret1");
        user = null;
        // A reply of result 1 with no account details in it. The welcome login must then give way
        // to the account screen rather than report a user.
        server.setReply("/api/login", "{\"result\":1}");
        WXCommPlatform.getInstance().login(activity, loginListener);
        // Finding the username field is the check that the account login screen is showing.
        view("p_login_username_et");
        assertNull(user);
    }

    @Test
    public void anUpgradedDatabaseKeepsEachSavedAccountOnce() throws Exception {
        // uid 1 is saved both as a UserEntity and as a UserInfo, uid 2 only as a UserEntity and
        // uid 3 only as a UserInfo. After startSdk the store must therefore hold 3 accounts, one
        // per uid, and not 4.
        DbUtils old = DbUtils.create(activity, "User.db", 5, null);
        old.saveBindingId(new UserEntity("1", "ann", "secret1", "0", "s1", "", null));
        old.saveBindingId(new UserEntity("2", "bob", "secret2", "0", "s2", "", null));
        for (String uid : new String[]{"1", "3"}) {
            UserInfo saved = new UserInfo();
            saved.setUid(uid);
            saved.setAccount("account" + uid);
            saved.setLastLoginTime("1");
            old.saveBindingId(saved);
        }
        startSdk();
        assertEquals(3, AccountStore.getInstance().getAllAccounts().size());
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
        // Cleared so that the caller's later waitForLogin waits for the login that follows, not
        // the earlier one.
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
        // Login starts only after onLogoutSuccess has run.
        waitFor(() -> loggedOut);
        WXCommPlatform.getInstance().login(activity, loginListener);
        click("p_switch_account_drop_down");
        // The popup's content view is cast to ListView, and its items are compared with account as
        // strings.
        ListView list = (ListView) AccountPopup.instance.popupWindow.getContentView();
        boolean listed = false;
        // The loop doesn't stop at the first match, and listed only records that at least one row
        // equals account.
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
        // The one-key plugin hands back this number, so the login must end on the server account
        // stored under it.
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
        // The server marks the new guest account with istemp "3", where the saved phone account
        // has "0".
        assertEquals("3", server.account(user.getUid()).get("istemp"));
    }

    @Test
    public void captchaWhenSettingOn() throws Exception {
        // Set before startSdk so that the captcha check is already on when passwordLogin runs.
        WXControlCenter.getInstance().getWxSetting().putString("captcha_status", "1");
        startSdk();
        String uid = register("player1", "secret1");
        passwordLogin("player1", "secret1");
        type("p_et_result", "x");
        click("p_bt_ok");
        // A wrong code empties the entry field and leaves it ready for another try.
        assertEquals("", ((TextView) view("p_et_result")).getText().toString());
        type("p_et_result", shownCode());
        click("p_bt_ok");
        waitForLogin();
        assertEquals(uid, user.getUid());
    }

    /** The 4 digits the captcha image shows, found with the screen's own check. */
    private static String shownCode() {
        // n counts up from 0 and %04d pads with zeros, so 7 is tried as "0007". The first string
        // that checkCode accepts is returned, and n has no upper bound.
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
    public void guestButtonWithAnEmptyReplyLogsNoOneIn() throws Exception {
        // The reply carries result 0 and no guest account.
        server.setReply("/api/getGuestAccount", "{\"result\":0}");
        startSdk();
        WXCommPlatform.getInstance().login(activity, loginListener);
        click("p_ll_tourist");
        // settle lets the reply be handled. Neither listener method runs afterwards, so the game
        // hears nothing.
        settle();
        assertNull(user);
        assertNull(failure);
    }

    @Test
    public void guestWithBoundPhoneThroughTouristAccountTip() throws Exception {
        startSdk();
        expiredPhoneAccount();
        WXOneKeyPlugin.setGuest(true);
        WXOneKeyPlugin.setPhoneNumber("13900002222");
        // Here the tip screen's p_tips_button is tapped, where guestLogin taps p_tips_continue.
        loginTapping("p_tips_button");
        String guestUid = user.getUid();
        // After the logout the saved phone account is picked, and p_bt_continue must lead back to
        // the guest uid from the first login.
        logoutAndLoginWith("13800001111");
        click("p_bt_continue");
        waitForLogin();
        assertEquals(guestUid, user.getUid());
    }
}
