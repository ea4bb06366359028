/*
 * Stand-in for the carrier's one-tap phone sign-in plugin (a sign-in service that can't be had
 * here). There is no carrier and no screen: the phone number of the device is what
 * setPhoneNumber was given (by a test or the example). showOnekeyLoginUi reports its screen open
 * (1000) and then, with a number, the token "onekey-<number>" (the server stand-in resolves it to
 * that phone's account); without one, that the player cancelled (1011). After setGuest(true) the
 * player taps the screen's guest entry instead (shown for sign-in with guestSwitch on).
 */
package com.wx.sdk.plugin;

import android.app.Activity;

import com.wx.platform.callback.WXOnekeyCallback;

public class WXOneKeyPlugin {
    private static final WXOneKeyPlugin INSTANCE = new WXOneKeyPlugin();
    private static String phoneNumber;
    private static boolean guest;

    public static WXOneKeyPlugin getInstance() {
        return INSTANCE;
    }

    /** The device's phone number; null: none. */
    public static void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /** true: the player taps the guest entry of the sign-in screen. */
    public static void setGuest(boolean tapsGuest) {
        guest = tapsGuest;
    }

    public void showOnekeyLoginUi(Activity activity, WXOnekeyCallback callback, boolean isBind, String uTitle, String uUrl,
                                  String pTitle, String pUrl, String other1, String other2, boolean kefu, boolean firstUse,
                                  boolean guestSwitch, String hint, boolean accountLogin) {
        callback.onAuthViewShow(1000, "shown");
        if (guest && guestSwitch && !isBind) {
            callback.onClickVisitor();
        } else if (phoneNumber == null || phoneNumber.isEmpty()) {
            callback.onFail(1011, "cancel");
        } else {
            callback.onSuccess("onekey-" + phoneNumber);
        }
    }

    /** Closes the sign-in screen; the stand-in has none. */
    public void finishAuthUI() {
    }
}
