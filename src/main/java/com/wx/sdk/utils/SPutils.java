/*
 * Wraps the preference file that SpTools names, so values written here and through SpTools land in
 * one place. getUtils first makes sure the SpTools singleton has a context, and only then opens
 * the file. Each getter returns the stored value or the caller's default. Each putter edits one
 * key and commits it with apply.
 */
package com.wx.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.wx.common.tools.SpTools;

/**
 * Typed access to the SDK's preferences: the same file as com.wx.common.tools.SpTools.
 */
public class SPutils {
    /**
     * Fixed at construction. Every SPutils made by getUtils reads and writes the same private
     * file, SpTools.FILE_NAME.
     */
    private final SharedPreferences preferences;

    private SPutils(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SPutils getUtils(Context context) {
        // Only the first caller's context initialises SpTools. Later calls leave that context in
        // place and use their own context only to open the file.
        if (SpTools.getInstance().getContext() == null) {
            SpTools.getInstance().init(context);
        }
        return new SPutils(context.getSharedPreferences(SpTools.FILE_NAME, Context.MODE_PRIVATE));
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but a getString on the same SharedPreferences
        // right after it already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
