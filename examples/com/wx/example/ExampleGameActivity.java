/*
 * Puts up a column of buttons that drive the platform singleton and the ad singleton. The platform
 * calls are login, pay, share, role data, event, logout and exit. Every listener callback goes
 * through show into a text log, newest line on top. onCreate builds the buttons, then the log
 * view, then starts platform initialisation. The ad singleton's Init is called only from
 * onInitSuccess, so its listener is registered only after the platform reports success. Lifecycle,
 * activity-result and permission callbacks are all forwarded to the platform singleton with this
 * activity.
 */
package com.wx.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.modulead.ADSDK;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXExitListener;
import com.wx.platform.callback.WXInitListener;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.callback.WXLogoutListener;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.callback.WXShareListener;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXShareContent;
import com.wx.platform.model.WXUser;

import java.util.HashMap;
import java.util.Map;

/**
 * A short example host game: it calls the SDK as a game does and shows (and prints) what each
 * listener received.
 */
public class ExampleGameActivity extends Activity {

    /**
     * Holds every callback line, newest first. It is assigned in onCreate before any SDK call that
     * can report back, because show dereferences it.
     */
    private TextView log;
    /**
     * Counter behind generated order ids. It is pre-incremented and never reset, so the first Pay
     * sends game-order-1 and the second sends game-order-2.
     */
    private int order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Each lambda passes this activity to the SDK. The callbacks only log, so the game keeps
        // no login, session or payment state of its own.
        button(layout, "Login", v -> WXCommPlatform.getInstance().login(this, new WXLoginListener() {
            public void onLoginSuccess(WXUser user) { show("onLoginSuccess uid=" + user.getUid() + " session=" + user.getSessionId()); }
            public void onLoginFailure(String msg) { show("onLoginFailure " + msg); }
        }));
        button(layout, "Pay", v -> {
            WXPayInfo pay = new WXPayInfo();
            // Every tap builds a new WXPayInfo with a fresh order id, so no two taps in one
            // activity instance share an id.
            pay.setOrderId("game-order-" + (++order));
            pay.setPrice(600);
            pay.setProductId("gems60");
            pay.setProductName("60 gems");
            pay.setProductDesc("60 gems");
            pay.setRoleId("r1");
            pay.setRoleName("Hero");
            pay.setRoleLevel("5");
            pay.setServerId("s1");
            // Sends an empty extra string rather than leaving the field unset.
            pay.setExtraInfo("");
            pay.setRatio(10);
            WXCommPlatform.getInstance().pay(this, pay, new WXPayListener() {
                public void onPaySuccess(String orderId) { show("onPaySuccess " + orderId); }
                public void onPayFailure(String msg, String orderId) { show("onPayFailure " + msg + " " + orderId); }
            });
        });
        // The share content carries only a URL, built through WXShareContent.Builder.
        button(layout, "Share", v -> WXCommPlatform.getInstance().share(this,
                new WXShareContent.Builder().setContentUrl("https://game.example/invite").build(), new WXShareListener() {
                    public void onShareLineSuccess() { show("onShareLineSuccess"); }
                    public void onShareFBSuccess() { show("onShareFBSuccess"); }
                    public void onShareFBFailure(int code, String msg) { show("onShareFBFailure " + code + " " + msg); }
                    public void onShareLineFailure() { show("onShareLineFailure"); }
                    public void onUserCloseShare() { show("onUserCloseShare"); }
                }));
        button(layout, "Enter server", v -> {
            SubmitData role = new SubmitData();
            // Marks this report as the enter-server case. The run checks for a recorded enterGame
            // report after this button is tapped.
            role.setTypeId(SubmitData.TYPEID_ENTER_SERVER);
            role.setRoleId("r1");
            role.setRoleName("Hero");
            role.setRoleLevel("5");
            role.setZoneId("s1");
            role.setZoneName("Server 1");
            role.setBalance("0");
            role.setVip("0");
            role.setPartyName("none");
            role.setCreateRoleTime("1700000000");
            role.setOnLineTime("60");
            // Role data is fire-and-forget with no listener, so the log line below is written
            // right after the call, not on any result.
            WXCommPlatform.getInstance().submitRoleData(this, role);
            show("submitRoleData enter server r1");
        });
        button(layout, "Post event", v -> {
            // Event attributes are a generic map, here holding one integer under the key step.
            Map<String, Object> event = new HashMap<>();
            event.put("step", 3);
            WXCommPlatform.getInstance().postEvent(this, "tutorial_done", event);
            show("postEvent tutorial_done");
        });
        // No listener is passed here. Ad outcomes reach the game only through the ADInterface that
        // was given to Init after platform init.
        button(layout, "Play ad", v -> ADSDK.getInstance().ADPlay(this));
        button(layout, "Logout", v -> WXCommPlatform.getInstance().logout(this, new WXLogoutListener() {
            public void onLogoutSuccess() { show("onLogoutSuccess"); }
            public void onLogoutFailure(String msg) { show("onLogoutFailure " + msg); }
        }));
        button(layout, "Exit", v -> WXCommPlatform.getInstance().exit(this, new WXExitListener() {
            public void onExitSuccess() { show("onExitSuccess"); }
            public void onExitFailure(String msg) { show("onExitFailure " + msg); }
            public void onGameExit() { show("onGameExit"); }
        }));
        // The log view is added after all buttons, so the layout lists the buttons first and the
        // log last.
        log = new TextView(this);
        layout.addView(log);
        setContentView(layout);

        // This must follow the log assignment above, because either callback may call show, and
        // show reads log.
        WXCommPlatform.getInstance().setPrivacyStatusListener(agreed -> show("onPrivacyStatusCallback " + agreed));
        // Starts platform initialisation. Only its success path goes on to initialise the ad
        // singleton.
        WXCommPlatform.getInstance().onCreate(this, new WXInitListener() {
            public void onInitSuccess() {
                show("onInitSuccess");
                // ExampleGameActivity.this is required because plain this inside the anonymous
                // listener refers to the listener, not the activity.
                ADSDK.getInstance().Init(ExampleGameActivity.this, new ADSDK.ADInterface() {
                    public void onUserRewarded() { show("ad onUserRewarded"); }
                    public void loadSuccess() { show("ad loadSuccess"); }
                    public void InitSuccess() { show("ad InitSuccess"); }
                    public void loadFail(String error) { show("ad loadFail " + error); }
                    public void clickAd() { show("ad clickAd"); }
                });
            }
            public void onInitFailure(String msg) { show("onInitFailure " + msg); }
        });
    }

    /**
     * Adds a button labelled text to the given layout, in call order, with click as its handler.
     */
    private void button(LinearLayout layout, String text, View.OnClickListener click) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(click);
        layout.addView(button);
    }

    /**
     * Prints the line with a [game] prefix and puts it above the earlier text. The run's logged
     * check searches this text, so the wording of each line is what the run matches on.
     */
    private void show(String line) {
        System.out.println("[game] " + line);
        log.setText(line + "\n" + log.getText());
    }

    @Override
    protected void onResume() {
        // super is called first, then the platform is told, so the activity is already resumed
        // when the SDK sees onResume.
        super.onResume();
        WXCommPlatform.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        WXCommPlatform.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The platform hears onDestroy after the activity's own teardown has run.
        WXCommPlatform.getInstance().onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started by the SDK come back here and are passed on unchanged with
        // this activity.
        WXCommPlatform.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are handed straight to the platform singleton with this activity as
        // context.
        WXCommPlatform.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
