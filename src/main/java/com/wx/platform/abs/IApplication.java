/*
 * Application lifecycle hooks a channel implements; each one is called right after the matching
 * super call in WXApplication.
 */
package com.wx.platform.abs;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The channel's part of the Application; WXApplication forwards to it.
 */
public interface IApplication {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onConfigurationChanged(Configuration newConfig);
}
