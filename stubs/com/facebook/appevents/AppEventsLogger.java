/*
 * Stand-in for the Facebook SDK (login, share, app events; only the members the SDK calls): the
 * service can't be had here. Login hands back a fresh token for a local user of this device; the
 * login and share screens are started for a result, which the activity hands to CallbackManager.
 */
package com.facebook.appevents;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    /** The app events sent, in order, for a test to read. */
    public static final List<String> events = new ArrayList<>();

    public static void activateApp(Application application) {
        events.add("activateApp:" + application.getPackageName());
    }
}
