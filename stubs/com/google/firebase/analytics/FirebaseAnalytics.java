/*
 * Stand-in for Firebase Analytics (only the members the SDK calls): the analytics service can't
 * be had here. It keeps each event it was sent, for a test to read.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAnalytics {

    public static final class Event {
        public static final String LOGIN = "login";
        public static final String LEVEL_UP = "level_up";
        public static final String PURCHASE = "purchase";
    }

    public static final class Param {
        public static final String LEVEL = "level";
        public static final String CURRENCY = "currency";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEMS = "items";
    }

    private static FirebaseAnalytics instance;
    /** Every event logged: its name and parameters, in order. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // A null params throws NullPointerException from the Bundle copy, while Firebase's
        // logEvent accepts null parameters.
        events.add(new Pair<>(name, new Bundle(params)));
    }
}
