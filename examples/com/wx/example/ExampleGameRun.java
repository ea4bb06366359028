/*
 * Runs ExampleGameActivity end to end under Robolectric against LocalSdkServer, playing the player
 * through privacy, email registration, pay, share, role data, ad, logout and exit. The server is
 * given two site/key pairs, and the SDK's config_url setting is pointed at it before the activity
 * is built. Each step polls the main looper until a condition holds, then saves a numbered
 * screenshot. The conditions read the game's on-screen log or the latest SDK dialog. tap, sdkView
 * and logged read the view tree, while idle and waitFor advance the looper clock between reads.
 */
package com.wx.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.wx.platform.control.WXControlCenter;
import com.wx.server.LocalSdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Starts the example game here: the server stand-in on loopback, the SDK's settings pointed at it,
 * and Robolectric playing the player. Each listener call is printed as "[game] ..." and the screen
 * is saved to target/example/ after each step.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ExampleGameRun {

    /**
     * The activity under test, set once it is built and resumed. Every helper reads it.
     */
    private ExampleGameActivity game;
    /**
     * Screenshot counter, pre-incremented, so files run 01-, 02- and so on in step order.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Map<String, String> keys = new HashMap<>();
        keys.put("p8site", "p8key");
        keys.put("wxsite", "wxkey");
        // Started before the activity is built, so the address written next already answers when
        // onCreate begins initialisation.
        LocalSdkServer server = new LocalSdkServer(keys).start();
        // Must be written before buildActivity().setup(), because setup runs onCreate, and
        // onCreate starts the platform's initialisation.
        WXControlCenter.getInstance().getWxSetting().putString("config_url", server.baseUrl() + "/config/");
        // setup() takes the activity through create, start and resume, so the platform has
        // received both onCreate and onResume.
        game = Robolectric.buildActivity(ExampleGameActivity.class).setup().get();

        // Waits for a dialog whose positive button is visible, then clicks it to agree to privacy.
        step("privacy agreement", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both platform init and the ad load must appear in the log before the run goes on.
        waitFor(() -> logged("onInitSuccess") && logged("ad loadSuccess"));
        // Moves the looper clock a further second, so delayed tasks posted after init run before
        // the started screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        step("started", () -> true);

        tap("Login");
        // Called only to wait until this view shows. The returned view is dropped, and the next
        // lookup fetches it again.
        sdkView("p_switch_account_more");
        step("login choice", () -> true);
        sdkView("p_switch_account_more").performClick();
        sdkView("p_login_register_tv");
        step("account login", () -> true);
        sdkView("p_login_register_tv").performClick();
        ((TextView) sdkView("p_email")).setText("player@game.example");
        ((TextView) sdkView("p_register_password_et")).setText("secret123");
        step("register by email", () -> true);
        // The login step below passes only once onLoginSuccess appears in the game's log.
        sdkView("p_bt_reg").performClick();
        step("logged in", () -> logged("onLoginSuccess"));
        // Gives delayed work after login two seconds of looper time before Pay is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        tap("Pay");
        // Either outcome ends the step, so the run goes on whether the payment succeeded or
        // failed.
        step("pay", () -> logged("onPayFailure") || logged("onPaySuccess"));
        tap("Share");
        step("share", () -> true);
        // Resolves the closeshare id by name in the game's package and clicks it in the latest
        // dialog. The step below expects this to produce onUserCloseShare.
        ShadowDialog.getLatestDialog().findViewById(game.getResources().getIdentifier("closeshare", "id", game.getPackageName())).performClick();
        step("share closed", () -> logged("onUserCloseShare"));
        tap("Enter server");
        tap("Post event");
        // Passes once the server holds at least one enterGame report. The Post event tap is not
        // checked here.
        step("role data and event", () -> server.reports("enterGame").size() > 0);
        tap("Play ad");
        step("ad", () -> true);
        // The ad is taken to be the latest dialog. Its first content child is clicked and the
        // dialog dismissed, and the next step waits for onUserRewarded.
        Dialog ad = ShadowDialog.getLatestDialog();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        ad.dismiss();
        step("ad rewarded", () -> logged("ad onUserRewarded"));
        tap("Logout");
        step("logged out", () -> logged("onLogoutSuccess"));
        tap("Exit");
        step("exit", () -> logged("onExitSuccess"));
        // Reached only if every step passes. A step that is not reached throws AssertionError, and
        // the server stays running.
        server.stop();
    }

    /** Clicks the game's own button with this text. */
    private void tap(String text) {
        // Child 0 of the content frame is the layout given to setContentView, so every game button
        // is a direct child of it.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View child = buttons.getChildAt(i);
            // Clicks every button whose text equals text, not just the first. contentEquals
            // compares characters because getText returns a CharSequence.
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                child.performClick();
            }
        }
        // Lets the looper run briefly, so work posted by the click starts before the caller checks
        // anything.
        idle();
    }

    /** A view of the SDK's screen on top, found by its id name once it shows. */
    private View sdkView(String idName) throws Exception {
        // The id is looked up by resource name once. The poll below then only rechecks the dialog.
        int id = game.getResources().getIdentifier(idName, "id", game.getPackageName());
        // Waits until the latest dialog is showing and contains the view. A view in an older or
        // hidden dialog is never returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /**
     * Tests for a substring, so "onPaySuccess" also matches inside longer lines such as
     * "onPaySuccess game-order-1".
     */
    private boolean logged(String text) {
        return game.getWindow().getDecorView().findViewById(android.R.id.content) != null
                && allText(game.findViewById(android.R.id.content)).contains(text);
    }

    /**
     * Joins the text of every TextView under view, depth first, in child order.
     */
    private static String allText(View view) {
        // Buttons are TextViews too, so this check has to come before the TextView branch. Without
        // it, labels such as Login would count as logged text.
        if (view instanceof Button) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    /** Waits until the step is reached, then saves the game with the SDK's screen on top as a PNG. */
    private void step(String name, Callable<Boolean> reached) throws Exception {
        // Runs pending looper work before the first check, so a condition that was just met is
        // seen at once.
        idle();
        waitFor(reached);
        View screen = game.getWindow().getDecorView();
        // ARGB_8888 bitmap sized to the game's decor view. The game is drawn first and the dialog,
        // if any, on top.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // Dims the game with half-transparent black, then centres the dialog on it. A 300-wide
            // dialog on a 360-wide screen starts at x 30.
            canvas.drawColor(0x80000000);
            canvas.translate((screen.getWidth() - top.getWidth()) / 2f, (screen.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // Step 3, "account login", is saved as target/example/03-account-login.png. %02d pads the
        // number and spaces become dashes.
        File file = new File("target/example/" + String.format("%02d", ++shot) + "-" + name.replace(' ', '-') + ".png");
        // Creates target/example on the first step. It is harmless once the folder exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[screen] " + file);
    }

    /** Lets the main looper run, its clock going on as real time does. */
    private static void idle() {
        // Each call advances the paused main looper by 10 ms of its clock and runs whatever falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        // The 10-second deadline is wall-clock time. The loop also sleeps for real, so work on
        // other threads, such as server replies, can finish.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end) {
                // Fails the whole run with a fixed message. The step name is not included.
                throw new AssertionError("the step was not reached");
            }
            idle();
            Thread.sleep(10);
        }
    }
}
