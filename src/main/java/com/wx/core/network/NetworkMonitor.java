/*
 * The singleton holds at most one BroadcastReceiver, registered on an activity for
 * connectivity-change broadcasts. register drops any earlier receiver before making a new one.
 * onReceive then checks the active network and calls exactly one listener method per broadcast.
 * That broadcast is sticky, so a report of the current state arrives soon after registering.
 * unregister must be given the same activity the receiver was registered on.
 */
package com.wx.core.network;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells one listener when the device's network connects or goes away (on the main thread).
 */
public class NetworkMonitor {
    public static NetworkMonitor instance;
    public BroadcastReceiver receiver;

    public interface NetworkListener {
        void onConnected();

        void onDisconnected();
    }

    public static NetworkMonitor getInstance() {
        if (instance == null) {
            synchronized (NetworkMonitor.class) {
                if (instance == null) {
                    instance = new NetworkMonitor();
                }
            }
        }
        return instance;
    }

    public void register(Activity activity, final NetworkListener listener) {
        // Unregisters through the activity passed here, so an earlier receiver must have been
        // registered on this same activity.
        unregister(activity);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // A missing ConnectivityManager, or no active network, is reported as
                // disconnected.
                NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
                // Called once per broadcast, not only on a change, so the listener can receive the
                // same callback several times in a row.
                if (info != null && info.isConnected()) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            }
        };
        activity.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Activity activity) {
        if (receiver != null && activity != null) {
            activity.unregisterReceiver(receiver);
        }
        // Cleared even when activity is null. In that case the receiver is forgotten without being
        // unregistered.
        receiver = null;
    }
}
