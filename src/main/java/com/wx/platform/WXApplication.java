/*
 * Forwards Application lifecycle events to a ChannelApplication, each after the base Application
 * has handled it, with the SDK initialised first on create.
 */
package com.wx.platform;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.wx.channel.ChannelApplication;
import com.wx.p.facade.SdkManager;
import com.wx.platform.abs.IApplication;

/**
 * The SDK's Application (declared in the manifest, or extended by the game's own): it loads the
 * settings through SdkManager and hands the Application events to the channel's IApplication.
 */
public class WXApplication extends Application {

    /**
     * Created during field initialisation, before attachBaseContext runs, so the channel object
     * already exists when the first event arrives.
     */
    public final IApplication channelApplication = new ChannelApplication();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        channelApplication.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the channel's onCreate, so the settings are loaded by the time the channel
        // is created.
        SdkManager.getInstance().init(this);
        channelApplication.onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        channelApplication.onConfigurationChanged(newConfig);
    }
}
