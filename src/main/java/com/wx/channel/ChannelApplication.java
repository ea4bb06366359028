package com.wx.channel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.wx.platform.abs.IApplication;

/**
 * Only onCreate does any work. It hands the Application to EventsHelpers and FBManage so tracking
 * is set up once at process start.
 */
public class ChannelApplication implements IApplication {

    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        EventsHelpers.initApplication(application);
        FBManage.getInstance().onApplicationCreate(application);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }
}
