/*
 * Stand-in for AppsFlyer (only the members the SDK calls): the attribution service can't be had
 * here. It keeps the dev key and each event it was sent, for a test to read; without a dev key
 * (init not called) an event is kept but answered with an error.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Pair;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static AppsFlyerLib instance;
    public String devKey;
    public boolean started;
    /** Every event logged: its name and values, in order. */
    public final List<Pair<String, Map<String, Object>>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        if (instance == null) {
            instance = new AppsFlyerLib();
        }
        return instance;
    }

    /** conversionListener: the SDK passes none. */
    public AppsFlyerLib init(String key, Object conversionListener, Context context) {
        devKey = key;
        return this;
    }

    public void start(Context context, String key, AppsFlyerRequestListener listener) {
        devKey = key;
        started = true;
        // Reports success at once on the calling thread, while AppsFlyer answers only after its
        // request to the service finishes.
        listener.onSuccess();
    }

    public void logEvent(Context context, String name, Map<String, Object> values, AppsFlyerRequestListener listener) {
        events.add(new Pair<>(name, values));
        if (devKey == null || devKey.isEmpty()) {
            listener.onError(1, "No dev key");
        } else {
            listener.onSuccess();
        }
    }
}
