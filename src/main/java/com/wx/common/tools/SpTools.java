/*
 * Lazily created singleton around one private SharedPreferences file. init must set preferences
 * before any getter or setter runs. Until then getString, putString and putAll throw
 * NullPointerException, and getContext returns null. All writes use apply, so they update the
 * in-memory values at once and reach disk in the background.
 */
package com.wx.common.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * The SDK's preferences file, shared with com.wx.sdk.utils.SPutils. init(Context) must run first
 * (the platform does it at start; SPutils.getUtils does it too).
 */
public class SpTools {
    public static final String FILE_NAME = "wx_sdk";
    /**
     * Created on first getInstance call; the class lock makes only one thread create it.
     */
    public static SpTools instance;

    private Context context;
    private SharedPreferences preferences;

    public static SpTools getInstance() {
        if (instance == null) {
            synchronized (SpTools.class) {
                if (instance == null) {
                    instance = new SpTools();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context rather than the activity passed in, so the singleton does
        // not hold a screen after it closes. It falls back to the given context when
        // getApplicationContext returns null.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.preferences = this.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The application context given to init, or null before it. */
    public Context getContext() {
        return context;
    }

    /** "" when the key is not set. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply returns at once. A following getString already sees the value, even before it
        // reaches disk.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * All entries go through one editor and one apply, so they are written together. Per
     * SharedPreferences, a null value removes that key.
     */
    public void putAll(Map<String, String> map) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
