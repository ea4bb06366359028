/*
 * Central switchboard that holds the loaded WXSetting and per-channel enable flags, and relays
 * lifecycle, payment, permission and role events to each plugin singleton whose flag is set.
 * init(Application) must run first: it loads the settings, turns on the iQiyi flag when its app id
 * is configured and registers the device-id plugin. initPlugins reads wxSetting, so calling it
 * before init dereferences null. The Kuaishou, Toutiao, UC and Baidu flags start false and nothing
 * in this class sets them true. Role submissions go to DataSubmitter by type id.
 */
package com.wx.p.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.wx.common.tools.LogTools;
import com.wx.p.plugin.BaiduPlugin;
import com.wx.p.plugin.KuaishouPlugin;
import com.wx.p.plugin.MiitPlugin;
import com.wx.p.plugin.PushPlugin;
import com.wx.p.plugin.QilinPlugin;
import com.wx.p.plugin.ToutiaoPlugin;
import com.wx.p.plugin.UcPlugin;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXSetting;

public class SdkManager {
    public static SdkManager instance;
    public WXSetting wxSetting;
    public boolean kuaishouEnabled = false;
    public boolean toutiaoEnabled = false;
    public boolean ucEnabled = false;
    public boolean baiduEnabled = false;
    public boolean iqiyiEnabled = false;

    public static SdkManager getInstance() {
        if (instance == null) {
            synchronized (SdkManager.class) {
                if (instance == null) {
                    instance = new SdkManager();
                }
            }
        }
        return instance;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one, such as the main thread; the activation report then runs on that thread about 3000
     * ms later.
     */
    public void scheduleLaunchReport() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DataSubmitter.getInstance().reportStartup();
            }
        }, 3000L);
    }

    /**
     * The iQiyi and Kuaishou calls take the OAID from MiitPlugin, so MiitPlugin.setDeviceId, run
     * at the end of init, should come first; if it did not succeed getOaid hands over "0".
     */
    public void initPlugins(Activity activity) {
        if (iqiyiEnabled) {
            QilinPlugin.getInstance().init(activity,
                    wxSetting.getString("iqiyi_appId"),
                    MiitPlugin.getInstance().getOaid());
        }
        if (kuaishouEnabled) {
            KuaishouPlugin.getInstance().init(activity,
                    wxSetting.getString("kuaishou_appId"),
                    wxSetting.getString("kuaishou_appName"),
                    MiitPlugin.getInstance().getOaid());
        }
        if (toutiaoEnabled) {
            ToutiaoPlugin.getInstance().initApplication(activity,
                    wxSetting.getString("toutiao_appName"),
                    wxSetting.getString("toutiao_appId"));
        }
        if (ucEnabled) {
            UcPlugin.getInstance().onLaunchApp();
        }
    }

    /**
     * Only Kuaishou and Toutiao receive pause, while onResume and onDestroy below reach only the
     * iQiyi plugin.
     */
    public void onPause(Activity activity) {
        if (kuaishouEnabled) {
            KuaishouPlugin.getInstance().onPause(activity);
        }
        if (toutiaoEnabled) {
            ToutiaoPlugin.getInstance().onPause(activity);
        }
    }

    public void onResume(Activity activity) {
        if (iqiyiEnabled) {
            QilinPlugin.getInstance().onResume(activity);
        }
    }

    public void onDestroy(Activity activity) {
        if (iqiyiEnabled) {
            QilinPlugin.getInstance().onDestroy(activity);
        }
    }

    /**
     * Reuses the control center's settings when they loaded successfully; otherwise initializes
     * the control center from the application context and fetches them again, keeping the second
     * result whether or not it succeeded.
     */
    public void init(Application application) {
        wxSetting = WXControlCenter.getInstance().getWxSetting();
        if (!wxSetting.isSuccessful()) {
            initControlCenter(application);
            wxSetting = WXControlCenter.getInstance().getWxSetting();
        }
        // Example: an iqiyi_appId of "0" or "" leaves the flag as it was, while "1234" turns it
        // on. Nothing here resets it to false, so a later init cannot turn it off.
        if (isConfigured("iqiyi_appId", wxSetting)) {
            iqiyiEnabled = true;
        }
        // Runs last in init so the OAID source exists before initPlugins asks for it; a failure is
        // logged inside MiitPlugin and leaves getOaid returning "0".
        MiitPlugin.getInstance().setDeviceId(application);
    }

    public void onCreate(Activity activity) {
        PushPlugin.getInstance().onCreate(activity);
    }

    /**
     * Type 0 sends an enter-server report and 1 a create-role report, 2 only logs a level-up, and
     * any other id does nothing.
     */
    public void submitRoleData(Activity activity, SubmitData submitData) {
        int typeId = submitData.getTypeId();
        if (typeId == 0) {
            LogTools.e("Data", "submitRoleData;@type:SubmitData.TYPEID_ENTER_SERVER");
            DataSubmitter.getInstance().submitEnterServer(submitData);
        } else if (typeId == 1) {
            LogTools.e("Data", "submitRoleData;@type:SubmitData.TYPEID_CREATE_ROLE");
            DataSubmitter.getInstance().submitCreateRole(submitData);
        } else if (typeId == 2) {
            LogTools.e("Data", "submitRoleData;@type:SubmitData.TYPEID_LEVELUP");
            LogTools.e("Data", "level up success");
        }
    }

    public void onPay(String payInfo) {
        if (iqiyiEnabled) {
            QilinPlugin.getInstance().onPay(payInfo);
        }
    }

    public final void initControlCenter(Context context) {
        WXControlCenter.getInstance().initConfig(context);
    }

    // A setting counts as configured when it is neither "0" nor empty
    public final boolean isConfigured(String key, WXSetting setting) {
        // The key is read twice. Example: "0" gives false at the first test, null or "" give false
        // through TextUtils.isEmpty, and "abc" gives true.
        return !"0".equals(setting.getString(key)) && !TextUtils.isEmpty(setting.getString(key));
    }

    public void onRequestPermissionsResult(Activity activity,
                                           int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Permission results reach the Baidu plugin only when baiduEnabled is true.
        if (baiduEnabled) {
            BaiduPlugin.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
