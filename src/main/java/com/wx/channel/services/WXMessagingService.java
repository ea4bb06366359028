/*
 * Handles Firebase Cloud Messaging callbacks. Service creation and incoming messages are only
 * logged after the superclass runs. Each new registration token is logged and then passed to
 * sendRegistrationToServer.
 */
package com.wx.channel.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.wx.common.tools.LogTools;

public class WXMessagingService extends FirebaseMessagingService {

    public static final String TAG = "WXFirebaseMessagingService";

    @Override
    public void onCreate() {
        super.onCreate();
        LogTools.e(TAG,"ignore error: 消息服务已开启");
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogTools.e(TAG,"onNewToken... token ===> "+token);
        // Runs for each token the platform issues, including refreshed ones.
        sendRegistrationToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogTools.e(TAG,"ignore errror: onMessageReceived...");
    }

    private void sendRegistrationToServer(String token) {
    }
}
