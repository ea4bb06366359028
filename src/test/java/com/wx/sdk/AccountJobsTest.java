/*
 * Each test drives one account job through the SDK's screens, started from WXSDK, PSDKHelper or
 * WXCommPlatform. It taps and types by view id name, then checks both the listener result and what
 * the server stored in its account records or reports. Results from the SDK-level listeners land
 * in entity, result and createdUid, while logins through WXCommPlatform set the inherited user.
 * Setup that needs no screen, such as binding a phone in boundPhone, calls ApiService directly.
 * The helpers at the end build the listeners, query the binding status and read the letter
 * captcha's code.
 */
package com.wx.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.wx.SdkTest;
import com.wx.api.ApiService;
import com.wx.core.manager.InfantTimerManager;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXChannelBindEmailListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.sdk.callback.PAppDealListener;
import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.callback.PCreateUserListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.callback.PQueryBindingPhoneStatusListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.Message;
import com.wx.sdk.model.ServerData;
import com.wx.sdk.model.UserEntity;
import com.wx.sdk.plugin.WXOneKeyPlugin;
import com.wx.sdk.utils.CaptchaLetterUtils;
import com.wx.sdk.utils.CaptchaUtils;
import com.wx.sdk.utils.SPutils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/**
 * The account jobs: register (by email, by account), recover a password (by email, by phone),
 * bind a phone or a channel account's email (and log in with it), the real-name check and anti-addiction timer,
 * creating channel users, and the help, agreement and permission screens, each driven through
 * its screens with the server stand-in.
 */
public class AccountJobsTest extends SdkTest {

    /**
     * Set by the PLoginListener from loginListener(), which WXSDK calls directly. Logins through
     * WXCommPlatform set the inherited user instead.
     */
    private UserEntity entity;
    /**
     * Every listener in a test writes here, each with its own prefix or message, so waiting for
     * result != null ends on whichever callback runs first.
     */
    private String result;
    private String createdUid;

    @Test
    public void registerByEmailEndsLoggedIn() throws Exception {
        startSdk();
        accountLoginScreen();
        click("p_login_register_tv");
        type("p_register_password_et", "secret1");
        // With the email field empty the screen stops before sending any request, so the toast
        // shows and no account exists on the server.
        click("p_bt_reg");
        assertEquals(activity.getString(R.string.p_c_account_and_psw_not_empty), ShadowToast.getTextOfLatestToast());
        assertNull(server.account("ann@example.com"));
        type("p_email", "ann@example.com");
        click("p_bt_reg");
        waitFor(() -> user != null);
        assertEquals(server.account("ann@example.com").get("uid"), user.getUid());
    }

    @Test
    public void registerWithATakenEmailKeepsTheScreenForAnotherTry() throws Exception {
        startSdk();
        // register creates the email account first, so the second sign-up with the same email
        // collides with it.
        register("ann@example.com", "secret1");
        PSDKHelper.getInstance().showEmailRegisterUI();
        type("p_email", "ann@example.com");
        type("p_register_password_et", "secret2");
        click("p_bt_reg");
        waitFor(() -> "Account already exists".equals(ShadowToast.getTextOfLatestToast()));
        // The register dialog stays open after the refusal so the player can try again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void registerByAccountSavesThePictureAndEndsLoggedIn() throws Exception {
        startSdk();
        // The picture step writes to public storage, and that needs this permission to be granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WXSDK.getInstance().setLoginListener(loginListener());
        PSDKHelper.getInstance().accountRegisterUI();
        // The screen fills in the account name itself, so the test waits for the field to be
        // filled and then reads the name back.
        waitFor(() -> text("p_register_account_et").length() > 0);
        String name = text("p_register_account_et");
        click("p_register_cb");
        click("p_register_button");
        click("p_screenshot_button");
        waitFor(() -> entity != null);
        assertEquals(server.account(name).get("uid"), entity.getUid());
        // The saved picture is named after the generated account.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name + ".png").length() > 0);
    }

    @Test
    public void findPasswordByEmailSendsTheMail() throws Exception {
        startSdk();
        register("bob@example.com", "secret1");
        accountLoginScreen();
        click("p_login_find_password");
        type("p_email", "bob@example.com");
        type("p_et_captcha", "0000");
        click("p_bt_find");
        // The wrong captcha "0000" stops the request, so no mail report exists yet. The second try
        // uses the code read from CaptchaLetterUtils.
        assertTrue(server.reports("mail").isEmpty());
        type("p_et_captcha", captcha());
        click("p_bt_find");
        waitFor(() -> !server.reports("mail").isEmpty());
        assertEquals("bob@example.com", server.reports("mail").get(0).get("email"));
        // Finding the username field shows that the flow ends back on the login screen.
        view("p_login_username_et");
    }

    @Test
    public void resetPasswordByPhoneThenLogIn() throws Exception {
        startSdk();
        register("carl", "secret1");
        // The phone is bound through ApiService so that the reset screen has a number to send the
        // code to.
        boundPhone("carl", "secret1", "13800000003");
        WXSDK.getInstance().setLoginListener(loginListener());
        PSDKHelper.getInstance().resetPassWordUI();
        type("p_reset_account_et", "carl");
        // This first tap is made with only the account filled in. The code and password fields are
        // typed only after it.
        click("p_reset_button");
        type("p_reset_code_et", "000000");
        type("p_reset_pwd_et", "newpass1");
        click("p_reset_button");
        // The code "000000" is refused with the server's message. The real code is then taken from
        // server.lastCode.
        waitFor(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
        type("p_reset_code_et", server.lastCode("13800000003"));
        click("p_reset_button");
        // After the reset the login screen is showing, and logging in with newpass1 reaches
        // entity.
        type("p_login_username_et", "carl");
        type("p_login_password_et", "newpass1");
        click("p_login_button");
        waitFor(() -> entity != null);
        assertEquals(server.account("carl").get("uid"), entity.getUid());
    }

    @Test
    public void leavingTheResetScreenBeforeTheServerAnswers() throws Exception {
        startSdk();
        register("carl", "secret1");
        boundPhone("carl", "secret1", "13800000003");
        PSDKHelper.getInstance().resetPassWordUI();
        type("p_reset_account_et", "carl");
        click("p_reset_button");
        view("p_reset_again");
        String sent = server.lastCode("13800000003");
        // The code is asked for again, then the screen is left at once, before the server replies.
        // The test waits until the new code reaches the server, and settle lets the late reply
        // run.
        view("p_reset_again").performClick();
        view("p_title_ll").performClick();
        waitFor(() -> !sent.equals(server.lastCode("13800000003")));
        settle();
        // The account step shows again and works as before.
        type("p_reset_account_et", "carl");
        click("p_reset_button");
        view("p_reset_code_et");
        type("p_reset_code_et", server.lastCode("13800000003"));
        type("p_reset_pwd_et", "newpass1");
        // Submitting and then leaving at once still changes the password on the server, and once
        // the late reply has run the account field is back.
        view("p_reset_button").performClick();
        view("p_title_ll").performClick();
        waitFor(() -> "newpass1".equals(server.account("carl").get("password")));
        settle();
        view("p_reset_account_et");
    }

    @Test
    public void bindPhoneOneKeyAndQueryTheStatus() throws Exception {
        loggedIn("dan", "secret1");
        // queryBindingStatus must report FALSE before the bind and TRUE after it.
        assertEquals(Boolean.FALSE, bindingStatus());
        WXOneKeyPlugin.setPhoneNumber("13800000004");
        // With a one-key number set, bindingMobile binds without any typing.
        WXSDK.getInstance().bindingMobile(bindListener());
        waitFor(() -> result != null);
        assertEquals("bound " + user.getUid(), result);
        assertEquals("13800000004", server.account("dan").get("mobile"));
        assertEquals(Boolean.TRUE, bindingStatus());
    }

    @Test
    public void bindPhoneByCodeWhenOneKeyIsRefused() throws Exception {
        loggedIn("eve", "secret1");
        // With "1" as the one-key number the bind goes on to the code screen, where the number,
        // password and code are typed.
        WXOneKeyPlugin.setPhoneNumber("1");
        WXSDK.getInstance().bindingMobile(bindListener());
        type("p_binding_mobile_number", "13800000005");
        // p_binding_again asks for the code, and the wait ends once the server has issued one for
        // this number.
        click("p_binding_again");
        waitFor(() -> server.lastCode("13800000005") != null);
        type("p_binding_pwd_et", "secret1");
        type("p_binding_code_et", server.lastCode("13800000005"));
        click("p_binding_button");
        waitFor(() -> result != null);
        assertEquals("bound " + user.getUid(), result);
        assertEquals("13800000005", server.account("eve").get("mobile"));
    }

    @Test
    public void bindPhoneFromTheLoginScreenEndsLoggedIn() throws Exception {
        startSdk();
        register("fay", "secret1");
        accountLoginScreen();
        click("p_login_binding_tv");
        // From the login screen the player also types an account and password, and the bind ends
        // with a login of that account.
        type("p_binding_username_et", "fay");
        type("p_binding_pwd_et", "secret1");
        type("p_binding_mobile_number", "13800000006");
        click("p_binding_again");
        waitFor(() -> server.lastCode("13800000006") != null);
        type("p_binding_code_et", server.lastCode("13800000006"));
        click("p_binding_button");
        waitFor(() -> user != null);
        assertEquals(server.account("fay").get("uid"), user.getUid());
        assertEquals("13800000006", server.account("fay").get("mobile"));
    }

    @Test
    public void authenticateAMinorShowsTheNoticeAndStartsTheTimer() throws Exception {
        server.setMinorPlayTime(3600);
        loggedIn("gus", "secret1");
        WXSDK.getInstance().authenticate(new PAuthenticationCallListener() {
            @Override
            public void onAuthenticationSucceed(String uid) {
                result = "verified " + uid;
            }

            @Override
            public void onAuthenticationCancel() {
                result = "cancel";
            }
        });
        type("p_certification_name", "Gus Li");
        // A 16-digit id number is refused on the screen with a toast. The 18-digit one below
        // passes and is stored on the server as idno.
        type("p_certification_code", "1101012015010112");
        click("p_certification_cb");
        click("p_certification_button");
        assertEquals("真实姓名或二代身份证号码错误", ShadowToast.getTextOfLatestToast());
        type("p_certification_code", "110101201501011234");
        click("p_certification_button");
        waitFor(() -> result != null);
        assertEquals("verified " + user.getUid(), result);
        assertEquals("110101201501011234", server.account("gus").get("idno"));
        // After verification the SDK shows the notice for minors, and the timer is running.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Players under 18 have limited play time.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertTrue(InfantTimerManager.getInstance().running);
    }

    @Test
    public void getInfantRunsTheTimerUntilPlayTimeIsOver() throws Exception {
        server.setMinorPlayTime(2);
        loggedIn("hal", "secret1");
        WXSDK.getInstance().getInfant("10", "");
        waitFor(() -> InfantTimerManager.getInstance().running);
        // Idling the main looper for 3 s lets the timer use up the play time of 2 set above. It
        // then reports ltime "0" to the server, shows the notice and stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> !server.reports("infant").isEmpty());
        assertEquals("0", server.reports("infant").get(0).get("ltime"));
        assertEquals("Players under 18 can't play now.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(InfantTimerManager.getInstance().running);
    }

    @Test
    public void channelUserBindsAnEmail() throws Exception {
        startSdk();
        // What a Google login sets before it creates the channel user (Platform.loginByOthers).
        PSDKHelper.hadLoginGG = true;
        PSDKHelper.bindUid = "google-7";
        Map<String, String> data = new HashMap<>();
        // The channel id 247 goes both into data and into the channelid argument, and the create
        // listener reports it back in result.
        data.put("wxchannelid", "247");
        WXSDK.getInstance().setCreateUserListener(createUserListener());
        WXSDK.getInstance().createUserByChannelID("google-7", "Ivy", "247", data);
        waitFor(() -> result != null);
        assertEquals("created Ivy 247", result);
        assertEquals("google-7", server.account(createdUid).get("channelUid"));
        // Reset so the next wait ends on the bind-email callback, not on the create result.
        result = null;
        WXCommPlatform.getInstance().channelBindEmail(activity, new WXChannelBindEmailListener() {
            @Override
            public void channelBindEmailSuccess() {
                result = "bound";
            }

            @Override
            public void channelBindEmailFail(String msg) {
                result = msg;
            }
        });
        type("p_email", "ivy@example.com");
        type("p_register_password_et", "secret1");
        click("p_bt_reg");
        waitFor(() -> result != null);
        assertEquals("bound", result);
        assertEquals("ivy@example.com", server.account(createdUid).get("email"));
        // After logout the player comes back with that email and password on the account screen.
        WXCommPlatform.getInstance().logout(activity, new WXLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                result = "logged out";
            }

            @Override
            public void onLogoutFailure(String msg) {
            }
        });
        waitFor(() -> "logged out".equals(result));
        // A wrong password comes first: the server's refusal shows as a toast and no user is set.
        passwordLogin("ivy@example.com", "wrong1");
        waitFor(() -> "Wrong account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user);
        // Two seconds of looper time pass before the second tap, so the 2 s login debounce noted
        // in LoginTest does not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        type("p_login_password_et", "secret1");
        click("p_login_button");
        waitFor(() -> user != null);
        // Logging in with the email reaches the uid created for the channel user, which shows the
        // email was bound to that account.
        assertEquals(createdUid, user.getUid());
    }

    @Test
    public void createUserReachesTheListener() throws Exception {
        startSdk();
        WXSDK.getInstance().setCreateUserListener(createUserListener());
        WXSDK.getInstance().createUser("fb-8", "Jay");
        waitFor(() -> result != null);
        // Only the start of result is fixed here, because the channel id part comes from the SDK
        // and not from the test.
        assertTrue(result, result.startsWith("created Jay "));
        assertEquals("fb-8", server.account(createdUid).get("channelUid"));
    }

    @Test
    public void helpScreenOpensItsPagesAndGoesBack() throws Exception {
        startSdk();
        accountLoginScreen();
        click("p_iv_help");
        click("p_ll_check_user");
        // p_ll_check_user must open the page at PSDKHelper.sDealUserLocal.
        assertEquals(PSDKHelper.sDealUserLocal, startedUrl());
        click("p_ll_destroy_account");
        // Deleting the account is handed to a browser as ACTION_VIEW on the server's help page.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.baseUrl() + "/help/index?site=wxsite", browser.getDataString());
        // The title bar goes back to the login screen.
        click("p_title_ll");
        view("p_login_username_et");
    }

    @Test
    public void agreementButtonsSaveTheChoiceAndTellTheGame() throws Exception {
        startSdk();
        PSDKHelper.getInstance().showAppDealUI(server.baseUrl() + "/deal", false, new PAppDealListener() {
            @Override
            public void onClickAgree() {
                result = "agree";
            }

            @Override
            public void onClickDisagree() {
                result = "disagree";
            }
        });
        click("p_tv_service_deal");
        // The service link opens the protocol page under the same base URL that was given to
        // showAppDealUI.
        assertEquals(server.baseUrl() + "/userprotocol_new.html", startedUrl());
        click("p_bt_disagree");
        assertEquals("disagree", result);
        // getBoolean's default here is true, so reading false proves that disagree stored the
        // choice.
        assertFalse(SPutils.getUtils(activity).getBoolean("SP_WX_AGREED", true));
        // The agreement dialog closes after disagree.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void permissionNoticeButtonTellsTheGame() throws Exception {
        startSdk();
        PSDKHelper.getInstance().showPermissionUI(() -> result = "ok");
        click("p_permission_button");
        assertEquals("ok", result);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---- helpers ----

    private PLoginListener loginListener() {
        // onChannelLogin is left empty. A success goes to entity and a failure message to result.
        return new PLoginListener() {
            @Override
            public void onChannelLogin() {
            }

            @Override
            public void onLoginSuccess(UserEntity e) {
                entity = e;
            }

            @Override
            public void onLoginFailure(String msg) {
                result = msg;
            }
        };
    }

    /**
     * A success writes "bound " plus the uid, so it can't be mistaken for a failure message.
     */
    private PBindCallListener bindListener() {
        return new PBindCallListener() {
            @Override
            public void onBindSucceed(String uid) {
                result = "bound " + uid;
            }

            @Override
            public void onBindFailure(String msg) {
                result = msg;
            }
        };
    }

    /**
     * Keeps the uid for later server lookups, and puts the name and channel id in result for the
     * assertion.
     */
    private PCreateUserListener createUserListener() {
        return new PCreateUserListener() {
            @Override
            public void onCreateSuccess(String uid, String channelUserName, String sessionid, String channelid, String channelname, String idcard) {
                createdUid = uid;
                result = "created " + channelUserName + " " + channelid;
            }

            @Override
            public void onCreateFailure(String msg) {
                result = msg;
            }
        };
    }

    private void boundPhone(String name, String password, String mobile) throws Exception {
        // A one-element array lets the anonymous callbacks store their result, because captured
        // locals must be effectively final.
        final Object[] done = new Object[1];
        ApiService.sendMobileCode(mobile, "fbind", new PCallBack<Message>() {
            @Override
            public void onSuccess(Message m) {
                done[0] = m;
            }
        });
        waitFor(() -> done[0] != null);
        // The code the server last issued for this mobile is used as the player would type it.
        ApiService.bindMobile(name, password, "", "", mobile, server.lastCode(mobile), new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                done[0] = data;
            }
        });
        // done[0] already holds the Message from the first step, so this wait checks for a
        // ServerData rather than for non-null.
        waitFor(() -> done[0] instanceof ServerData);
    }

    private Boolean bindingStatus() throws Exception {
        // Stays null until onSucceed runs. onFailure leaves it null, so the wait ends only on a
        // success reply.
        final Boolean[] bound = new Boolean[1];
        WXSDK.getInstance().queryBindingStatus(new PQueryBindingPhoneStatusListener() {
            @Override
            public void onSucceed(boolean b) {
                bound[0] = b;
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        waitFor(() -> bound[0] != null);
        return bound[0];
    }

    private String text(String idName) throws Exception {
        return ((TextView) view(idName)).getText().toString();
    }

    /** The code drawn in the letter captcha, as the player reads it from the picture. */
    private static String captcha() throws Exception {
        // The field is declared in CaptchaUtils but read from the CaptchaLetterUtils instance, so
        // that instance must be a CaptchaUtils. setAccessible lets the test read the field
        // whatever its access modifier.
        Field code = CaptchaUtils.class.getDeclaredField("code");
        code.setAccessible(true);
        return (String) code.get(CaptchaLetterUtils.getInstance());
    }
}
