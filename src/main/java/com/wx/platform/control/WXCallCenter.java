/*
 * Gives one shared entry point that forwards platform calls to the ServerRequests static methods,
 * or to WXControlCenter for onTimeOver. It keeps no state of its own apart from the instance.
 * Results come back through the listener passed in, or not at all for the report-style calls.
 */
package com.wx.platform.control;

import android.app.Activity;

import com.wx.p.config.ApiPaths;
import com.wx.p.config.ServerRequests;
import com.wx.platform.callback.WXChannelCallBackListener;
import com.wx.platform.callback.WXCommonListener;

import java.util.Map;

public class WXCallCenter {

    public static final String GET_CHANNEL_USER_INFO = "getChannelUserInfo";
    public static final String GET_CHANNEL_PAY_ORDER = "getChannelPayOrder";
    public static final String QUERY_CHANNEL_ORDER = "orderQuery";
    public static final String ANDROID_SGIN = "androidsign";
    public static WXCallCenter instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static WXCallCenter getInstance() {
        if (instance == null) {
            synchronized (WXCallCenter.class) {
                if (instance == null) {
                    instance = new WXCallCenter();
                }
            }
        }
        return instance;
    }

    /**
     * 登录成功(验证session接口)
     */
    public void onLoginVerification(String channel, String uid, String session) {
        // Argument order changes here: ServerRequests.verifySession takes uid, session, then
        // channel.
        ServerRequests.verifySession(uid, session, channel);
    }

    public void on(WXCommonListener wxCommonListener) {
        ServerRequests.queryFlag(wxCommonListener);
    }

    public void onCheckOrderStatus(String orderNo, WXChannelCallBackListener wxCallBackListener) {
        ServerRequests.checkOrderStatus(orderNo, wxCallBackListener);
    }

    /**
     * The three deprecated methods each go to a dedicated request, while onChannelCommonRequest
     * takes the action name as a parameter.
     */
    @Deprecated
    public void onChannelUserRequest(Map<String, String> data, WXChannelCallBackListener wxCallBackListener) {
        ServerRequests.getChannelUserInfo(data, wxCallBackListener);
    }

    @Deprecated
    public void onChannelCheckOrderRequest(String orderNo, WXChannelCallBackListener wxCallBackListener) {
        ServerRequests.checkOrder(orderNo, wxCallBackListener);
    }

    @Deprecated
    public void onChannelOrderRequest(Activity activity, Map<String, String> data, WXChannelCallBackListener wxCallBackListener) {
        ServerRequests.getChannelPayOrder(activity, data, wxCallBackListener);
    }

    public void onChannelCommonRequest(String action, Map<String, String> data, WXChannelCallBackListener wxCallBackListener) {
        ServerRequests.getChannelOther(action, data, wxCallBackListener);
    }

    public void onCheckYYBRequest(String orderNo, WXCommonListener<String> listener) {
        ServerRequests.checkYybPayback(orderNo,listener);
    }

    /**
     * Reports a client-side payment success for the order and takes no listener, so the caller
     * gets no result.
     */
    public void onPaySucceed(String orderNo) {
        ServerRequests.reportClientPaySuccess(orderNo);
    }

    /**
     * The one call sent to WXControlCenter instead of ServerRequests.
     */
    public void onTimeOver() {
        WXControlCenter.getInstance().onTimeOver();
    }

    /**
     * Reads ApiPaths.platformUrl on each call rather than keeping a copy here.
     */
    public String getDoMain() {
        return ApiPaths.platformUrl;
    }

    /**
     * Passes soi_id through unchanged and takes no listener.
     */
    public void postAdvVivo(String soi_id) {
        ServerRequests.reportVivoAdv(soi_id);
    }
}
