/*
 * Lazily created singleton for anti-addiction steps. init does nothing, and login only stops the
 * InfantTimerManager countdown so the next player's timer starts fresh.
 */
package com.wx.platform.channel;

import android.app.Activity;

import com.wx.core.manager.InfantTimerManager;

/**
 * Anti-addiction side of the SDK's start and of a channel login. A player's countdown starts from
 * his login reply (PSDKHelper.startTimer); when a new login starts, the countdown of the player
 * before stops.
 */
public class WXAntiadditionHelper {
    public static WXAntiadditionHelper instance;

    public static WXAntiadditionHelper getInstance() {
        if (instance == null) {
            synchronized (WXAntiadditionHelper.class) {
                if (instance == null) {
                    instance = new WXAntiadditionHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Nothing to prepare before a login.
     */
    public void init(Activity activity) {
    }

    public void login(Activity activity) {
        // Stopping here, before any login reply, keeps the previous player's countdown from
        // running on into the new session.
        InfantTimerManager.getInstance().stop();
    }
}
