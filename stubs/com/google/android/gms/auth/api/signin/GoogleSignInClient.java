/*
 * Stand-in for Google Sign-In (only the members the SDK calls): the sign-in service can't be had
 * here. Signing in hands back a fresh id token for a local user of this device.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class GoogleSignInClient {

    static final String EXTRA_ID = "gsi_id";
    static final String EXTRA_TOKEN = "gsi_id_token";
    static final String EXTRA_EMAIL = "gsi_email";
    static final String EXTRA_NAME = "gsi_name";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    /** The sign-in screen's intent, holding the device's local user and a new id token for the client id. */
    public Intent getSignInIntent() {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String id = "g" + Math.abs((device == null ? activity.getPackageName() : device).hashCode());
        Intent intent = new Intent("com.google.android.gms.auth.SIGN_IN");
        intent.putExtra(EXTRA_ID, id);
        // Made on the device from client id, user id and a UUID, not the signed JWT Google
        // returns; without requestIdToken it starts with null, where Google gives no id token.
        intent.putExtra(EXTRA_TOKEN, options.idTokenClientId + "." + id + "." + UUID.randomUUID());
        intent.putExtra(EXTRA_EMAIL, options.email ? id + "@localhost" : null);
        intent.putExtra(EXTRA_NAME, "Player " + id);
        return intent;
    }

    public Task<Void> signOut() {
        GoogleSignIn.lastAccount = null;
        return new Task<>(null, null);
    }
}
