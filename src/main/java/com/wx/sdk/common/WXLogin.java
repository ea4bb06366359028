/*
 * Keeps the IWXAPI and listener in a singleton across the sign-in round trip. wxLogin stores them
 * and sends an auth request, and the entry activity later reads them back through the getters.
 */
package com.wx.sdk.common;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.sdk.callback.WXCallListener;
import com.wx.sdk.utils.PTools;

/**
 * WeChat sign-in for a web page: asks WeChat for an authorization code. WeChat answers through
 * the host's WXEntryActivity (a WXEntryActivityHandler), which hands the code to the listener kept
 * here.
 */
public class WXLogin {
    public static WXLogin instance;
    public IWXAPI api;
    public WXCallListener wxCallListener;

    public static WXLogin getInstance() {
        if (instance == null) {
            synchronized (WXLogin.class) {
                if (instance == null) {
                    instance = new WXLogin();
                }
            }
        }
        return instance;
    }

    public IWXAPI getIWXAPI() {
        return api;
    }

    public WXCallListener getWxCallListener() {
        return wxCallListener;
    }

    /**
     * May run on the page's script thread; a failure is reported on the main thread.
     */
    public void wxLogin(final Activity activity, String appId, final WXCallListener listener) {
        // Stored before sending because the answer arrives later in another activity that fetches
        // this listener. A second call replaces it.
        wxCallListener = listener;
        // Each call creates and registers a fresh IWXAPI, replacing the one kept from any earlier
        // call.
        api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        // Only a request that cannot be sent is reported from here. A sent request's outcome
        // arrives later through the stored listener.
        if (!api.sendReq(req)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    listener.wxLoginFailure(PTools.getResString(activity, "p_tips_request_permissions_fail"));
                }
            });
        }
    }
}
