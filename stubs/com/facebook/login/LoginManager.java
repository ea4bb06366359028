/*
 * Stand-in for the Facebook SDK (login, share, app events; only the members the SDK calls): the
 * service can't be had here. Login hands back a fresh token for a local user of this device; the
 * login and share screens are started for a result, which the activity hands to CallbackManager.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    public static final int REQUEST_CODE = 0xFB01;
    static final String EXTRA_USER_ID = "fb_user_id";
    private static final long TOKEN_LIFE = 60L * 24 * 3600 * 1000;
    private static LoginManager instance;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Starts the login screen for the device's local user; its answer comes back through onActivityResult. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Needs an activity in the app that handles this action, or startActivityForResult throws
        // ActivityNotFoundException; the Facebook SDK starts its own login activity or a browser
        // tab instead.
        Intent intent = new Intent("com.facebook.LOGIN");
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        intent.putExtra(EXTRA_USER_ID, "fb" + Math.abs((device == null ? activity.getPackageName() : device).hashCode()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * RESULT_OK with the login screen's intent: the local user is logged in with a new token;
     * RESULT_CANCELED: onCancel.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.register(REQUEST_CODE, new CallbackManager.ResultHandler() {
            @Override
            public void onResult(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_CANCELED) {
                    callback.onCancel();
                } else if (resultCode != Activity.RESULT_OK || data == null || !data.hasExtra(EXTRA_USER_ID)) {
                    callback.onError(new FacebookException("Login failed"));
                } else {
                    String userId = data.getStringExtra(EXTRA_USER_ID);
                    // The token is a random UUID made on the device with a 60-day life, while
                    // Facebook's tokens come from its servers.
                    AccessToken token = new AccessToken(UUID.randomUUID().toString(), userId, System.currentTimeMillis() + TOKEN_LIFE);
                    AccessToken.setCurrentAccessToken(token);
                    Profile.setCurrentProfile(new Profile(userId, "Player " + userId));
                    callback.onSuccess(new LoginResult(token));
                }
            }
        });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }
}
