/*
 * Builds request parameters from the shared WXControlCenter setting and the current activity,
 * posts them with HttpTools, and turns the JSON replies into listener callbacks or log lines.
 * There are three builders: buildChannelParams signs with md5 of site, seconds and key;
 * buildBasicParams adds no sign, so callers sign it with signParamsSorted; buildDeviceParams fills
 * a TreeMap of device fields that callers sign with signParams. Most replies are read as an object
 * with an integer "result", where 0 means success, and an optional "data" object. Every post is
 * asynchronous, so callbacks run after the calling method has returned. Before any call, the
 * setting must be loaded and currentActivity set, or the builders return empty maps.
 */
package com.wx.p.config;

import android.app.Activity;
import android.text.TextUtils;

import com.wx.common.http.HttpCallBack;
import com.wx.common.http.Response;
import com.wx.common.tools.HttpTools;
import com.wx.common.tools.LogTools;
import com.wx.p.util.ChannelUtil;
import com.wx.p.util.Md5Util;
import com.wx.p.plugin.MiitPlugin;
import com.wx.p.plugin.ToutiaoPlugin;
import com.wx.platform.WXCommPlatform;
import com.wx.platform.callback.WXChannelCallBackListener;
import com.wx.platform.callback.WXCommonListener;
import com.wx.platform.callback.WXDealContentListener;
import com.wx.platform.callback.WXDealVersionListener;
import com.wx.platform.callback.WXHttpCallBack;
import com.wx.platform.callback.WXOrderCallBackListener;
import com.wx.platform.callback.WXSwitchBoolListener;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.PMDetail;
import com.wx.platform.model.SubmitData;
import com.wx.platform.model.WXPayInfo;
import com.wx.platform.model.WXSetting;
import com.wx.sdk.utils.DeviceHelper;
import com.wx.sdk.utils.PAlertManager;
import com.wx.sdk.utils.PTools;
import com.wx.sign.WXSign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 网络请求
 *
 */
public class ServerRequests {
    /**
     * Holds the alert created by the most recent loginVerify call. Each call replaces it, so
     * getLoadingAlert returns only the latest one, and it is null until loginVerify has run once.
     */
    public static PAlertManager loadingAlert;
    public static PAlertManager getLoadingAlert(){
        return loadingAlert;
    }

    /**
     * 成功登录后进行二次验证
     * @param uid  登录时返回的uid
     * @param sessionId 登录时返回的sessionid
     * @param data
     */
    public static void verifySession(String uid,final String sessionId,String data){
        // Posts uid, sessionid and data with a WXSign signature built from the configured site,
        // the key and the seconds timestamp. The reply body is only logged and no caller is told
        // the outcome. If the setting is not loaded, it returns without sending anything.
        WXControlCenter centre = WXControlCenter.getInstance();
        WXSetting setting = centre.getWxSetting();
        if(!setting.isSuccessful()){
            return;
        }

        Map<String,String> params = new HashMap<String,String>();
        // Seconds since the epoch. The same value goes into the sign and into the "time"
        // parameter, so the server can rebuild the sign from what it receives.
        long currTime =System.currentTimeMillis()/1000;
        String sign = WXSign.getSign(setting.getString("play800_site"),setting.getString("play800_key"), String.valueOf(currTime));

        params.put("data",data);
        params.put("uid",uid);
        params.put("sessionid",sessionId);
        params.put("sign", sign);
        params.put("time",String.valueOf(currTime));
        params.put("site", setting.getString("play800_site"));
        // Logs the full URL with its parameters as a query string before posting, which needs
        // params to be non-empty (see logRequest).
        logRequest(ApiPaths.platformUrl+"/api/verify_sessionid", params);
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/api/verify_sessionid", params, new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                if(response.isSuccessful()){
                    LogTools.e("WXRequest","测试登录验证接口:"+response.getBody());
                }
            }

            @Override
            public void onError(Throwable e) {
                if(e!=null){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 登录验证，显示加载框，验证失败时重新登录
     */
    public static void loginVerify(String uid,String sessionId,String data){
        // Sends the same signed verification request as verifySession, but shows a loading view
        // while it waits. A result of 0 calls InformCPAndPostRegister. Any other result, an
        // unparseable body, a failed HTTP response or a network error each call LoginAgain, so a
        // verification that fails always sends the user back to login.
        WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        if(!setting.isSuccessful()){
            return;
        }

        Map<String,String> params = new HashMap<String,String>();
        // Computed once as a string, so the sign and the "time" parameter carry exactly the same
        // value.
        String currTime = String.valueOf(System.currentTimeMillis()/1000);
        String sign = WXSign.getSign(setting.getString("play800_site"),setting.getString("play800_key"), currTime);

        params.put("data",data);
        params.put("uid",uid);
        params.put("sessionid",sessionId);
        params.put("sign", sign);
        params.put("time",currTime);
        params.put("site", setting.getString("play800_site"));
        // Also kept in the static field; each request's callbacks dismiss the alert it showed.
        final PAlertManager alert = loadingAlert = new PAlertManager();
        loadingAlert.showLoadingView(WXControlCenter.currentActivity, "加載中...");
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/api/verify_sessionid", params, new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                // Dismissed before any branching, so each outcome of onComplete clears the loading
                // view, including the JSON-failure path.
                alert.dissmissLoadingView();
                if(response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(response.getBody());
                        LogTools.e("WXRequest","LoginVerify====>"+object.toString());
                        // getInt throws JSONException when "result" is missing or not numeric, and
                        // the catch below treats that the same as a failed verification.
                        if(object.getInt("result")==0){
                            LogTools.e("WXRequest","LoginVerify Success"+object.getInt("result"));
                            WXControlCenter.getInstance().InformCPAndPostRegister();
                        }else{
                            LogTools.e("WXRequest","LoginVerify Fail"+object.getInt("result"));
                            // This null check only logs; LoginAgain is still called whether or not
                            // an activity is current.
                            if(WXControlCenter.currentActivity==null){
                                LogTools.e("WXRequest","currentActiviy is null");
                            }
                            WXControlCenter.getInstance().LoginAgain();
                        }
                    } catch (JSONException e) {
                        LogTools.e("WXRequest","JSONException："+e.getMessage());
                        if(WXControlCenter.currentActivity==null){
                            LogTools.e("WXRequest","currentActiviy is null");
                        }
                        WXControlCenter.getInstance().LoginAgain();
                    }
                }else{
                    LogTools.e("WXRequest","response fail:"+response.getBody());
                    if(WXControlCenter.currentActivity==null){
                        LogTools.e("WXRequest","currentActiviy is null");
                    }
                    WXControlCenter.getInstance().LoginAgain();
                }
            }

            @Override
            public void onError(Throwable e) {
                alert.dissmissLoadingView();
                if(e!=null){
                    e.printStackTrace();
                }
                LogTools.e("WXRequest","LoginVeriy onError");
                if(WXControlCenter.currentActivity==null){
                    LogTools.e("WXRequest","currentActiviy is null");
                }
                WXControlCenter.getInstance().LoginAgain();
            }
        });
    }

    /**
     * 构造带签名的公共请求参数
     */
    public static Map<String,String> buildChannelParams(){
        // Returns an empty HashMap when the setting is not loaded or no activity is current.
        // Callers still add their own keys and post, so such a request carries no aid, site or
        // sign.
        WXSetting wxSetting = WXControlCenter.getInstance().getWxSetting();
        Map<String,String> params = new HashMap<String,String>();
        Activity activity = WXControlCenter.currentActivity;
        if(wxSetting.isSuccessful() && null!=activity){
            String channel = wxSetting.getString("channel");
            // An empty or missing channel falls back to "116", and that value is written to both
            // "channelid" and "channel".
            if(TextUtils.isEmpty(channel)){
                channel = "116";
            }
            params.put("aid",wxSetting.getString("play800_aid"));
            params.put("channelid",channel);
            params.put("channel",channel);
            params.put("version", "8.0.5");
            long currTime =System.currentTimeMillis()/1000;

            params.put("site", wxSetting.getString("play800_site"));
            // The sign is md5 of site, seconds and key joined with no separators. For example,
            // site "s", time 1000 and key "k" give md5("s1000k"). None of the other parameters are
            // covered by this sign.
            String signStr = wxSetting.getString("play800_site")+currTime+wxSetting.getString("play800_key");
            params.put("sign", Md5Util.md5(signStr));
            params.put("time",""+currTime);
            // The oaid comes from MiitPlugin and the Android id from ChannelUtil; both are read at
            // build time.
            params.put("oaid", MiitPlugin.getInstance().getOaid());
            params.put("androidid", ChannelUtil.getAndroidId(activity));
        }
        return params;
    }


    /**
     * 构造SDK正常请求时必要的公共参数
     */
    public static Map<String,String> buildBasicParams(){
        // Needs no activity and adds no sign; each caller in this class signs the result with
        // signParamsSorted. Returns an empty map if the setting is not loaded.
        WXSetting wxSetting = WXControlCenter.getInstance().getWxSetting();
        Map<String,String> params = new HashMap<String,String>();
        if(wxSetting.isSuccessful()){
            String channel = wxSetting.getString("channel");
            if(TextUtils.isEmpty(channel)){
                channel = "116";
            }
            params.put("aid",wxSetting.getString("play800_aid"));
            params.put("channelid",channel);
            params.put("channel",channel);
            // A fixed fkc value sent with every basic request; because it sits in the map, it is
            // part of the sorted sign.
            params.put("fkc", "YOUR_FKC_KEY");
            params.put("version", "8.0.5");
            long currTime =System.currentTimeMillis()/1000;
            // Prefers a "site" setting over "play800_site". signParamsSorted makes the same
            // choice, so the site sent here matches the site that prefixes the sign.
            String site = wxSetting.containsKey("site")?wxSetting.getString("site"):wxSetting.getString("play800_site");
            params.put("site", site);
            params.put("time",""+currTime);
        }
        return params;
    }

    //激活
    public static void activateDevice(){
        // Sends device parameters plus a device_info JSON string to the activation path. The
        // outcome is only logged; a non-success or empty reply is ignored without any log.
        Map<String,String> params = buildDeviceParams();
        params.put("device_info", DeviceHelper.getDeviceInfoJsonString(WXControlCenter.currentActivity));
        // The sign must be computed after every other key is in place and before "sign" itself is
        // added. A key put afterwards would be sent but not signed, and the server's check would
        // then differ.
        params.put("sign",signParams(params));
        HttpTools.doPostRequest(ApiPaths.dataUrl+ApiPaths.activatePath,params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        LogTools.e("Data", "activate success");
                    }else{
                        LogTools.e("Data", "activate failure");
                        // On a non-zero result, the reply must contain data.errorcode and data.msg
                        // as strings; if either is missing, a JSONException sends control to the
                        // catch, which logs a data error.
                        JSONObject data = object.getJSONObject("data");
                        LogTools.e("Data", data.getString("errorcode"));
                        LogTools.e("Data", data.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "activate failure,data error");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "activate failure,net error");
            }
        });
    }


    /**
     * Maps SubmitData onto the server's field names (zone id becomes "sid", role level becomes
     * "level") on top of the device parameters, signs the map and posts it to the enter-game path.
     * The result is only logged.
     */
    public static void reportEnterGame(final SubmitData data){
        Map<String,String> params = buildDeviceParams();
        params.put("device_info", DeviceHelper.getDeviceInfoJsonString(WXControlCenter.currentActivity));
        params.put("uid",data.getSdkUid());
        params.put("username", data.getSdkName());
        params.put("sid", data.getZoneId());
        params.put("roleid", data.getRoleId());
        params.put("rolename", data.getRoleName());
        params.put("level", data.getRoleLevel());
        params.put("onlinetime", data.getOnLineTime());
        // The empty ext values are still signed. Since the map is a TreeMap, they appear in order
        // as "ext=&ext_1=&" inside the signed string.
        params.put("ext","");
        params.put("ext_1","");
        params.put("sign",signParams(params));
        HttpTools.doPostRequest(ApiPaths.dataUrl+ApiPaths.enterGamePath,params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        LogTools.e("Data", "enter game success");
                    }else{
                        LogTools.e("Data", "enter game failure");
                        JSONObject rdata = object.getJSONObject("data");
                        LogTools.e("Data", rdata.getString("errorcode"));
                        LogTools.e("Data", rdata.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "enter game failure,data error");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "enter game failure,net error");
            }
        });
    }
    //create role
    public static void reportCreateRole(final SubmitData data){
        // Sends the same fields as reportEnterGame, signed the same way, but to the create-role
        // path; its outcome is also only logged.
        Map<String,String> params = buildDeviceParams();
        params.put("device_info",DeviceHelper.getDeviceInfoJsonString(WXControlCenter.currentActivity));
        params.put("uid",data.getSdkUid());
        params.put("username", data.getSdkName());
        params.put("sid", data.getZoneId());
        params.put("roleid", data.getRoleId());
        params.put("rolename", data.getRoleName());
        params.put("level", data.getRoleLevel());
        params.put("onlinetime",data.getOnLineTime());
        params.put("ext","");
        params.put("ext_1","");
        params.put("sign",signParams(params));
        HttpTools.doPostRequest(ApiPaths.dataUrl+ApiPaths.createRolePath,params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        LogTools.e("Data", "create role success");
                    }else{
                        LogTools.e("Data", "create role failure");
                        JSONObject rdata = object.getJSONObject("data");
                        LogTools.e("Data", rdata.getString("errorcode"));
                        LogTools.e("Data", rdata.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "create role failure,data error");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "create role failure,net error");
            }
        });
    }
    /**
     * Reports an order with uid, orderid, money and pay_time in seconds, signed over device
     * parameters. The listener is called only when result is 0 and data.isPay is 0; every other
     * outcome is only logged, and onFailure is never called.
     */
    public static void uploadOrder(final String uid,String orderid,String money ,final WXCommonListener<String> listener){
        Map<String,String> params = buildDeviceParams();
        params.put("uid",uid);
        params.put("orderid",orderid);
        params.put("money",money);
        params.put("pay_time",""+System.currentTimeMillis()/1000);
        params.put("sign",signParams(params));
        HttpTools.doPostRequest(ApiPaths.generalUrl+"/adv/sdkPay",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    // "data" is read before "result" is checked, so a reply without a "data"
                    // object throws and lands in the catch, even when result is non-zero.
                    JSONObject data = object.getJSONObject("data");
                    int result = object.getInt("result");
                    if(0==result){
                        //isPay为0时返回价格
                        if(data.getInt("isPay")==0){
                            // The price is read as an int and handed over as its decimal string;
                            // for example, price 600 gives "600".
                            listener.onSuccess(""+data.getInt("price"));
                            LogTools.e("Data", "order upload success 0");
                        }else{
                            LogTools.e("Data", "order upload failure 1");
                        }
                    }else{
                        LogTools.e("Data", "order upload failure");
                        LogTools.e("Data", data.getString("errorcode"));
                        LogTools.e("Data", data.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "order upload failure,解析异常");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "order upload failure,网络错误");
            }
        });
    }


    //查询开关s
    public static void queryFlag(final WXCommonListener<Boolean> listener){
        // Posts the signed device parameters to the flag path. When result is 0, it passes data.s
        // as a Boolean to the listener. Every failure is only logged, so the listener gets no
        // callback in those cases.
        Map<String,String> params = ServerRequests.buildDeviceParams();
        params.put("sign",signParams(params));
        HttpTools.doPostRequest(ApiPaths.generalUrl+ApiPaths.flagPath,params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        LogTools.e("WXRequest", "s success");
                        JSONObject data = object.getJSONObject("data");
                        listener.onSuccess(data.getBoolean("s"));
                    }else{
                        LogTools.e("WXRequest", "s failure");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "s failure,data error");
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "s failure,net error");
            }
        });
    }

    @Deprecated
    public static void checkOrder(String orderNo,final WXChannelCallBackListener listener){
        Map<String,String> params = ServerRequests.buildChannelParams();

        params.put("orderid", orderNo);
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk/checkorder?",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                // A response that is not successful falls through with no callback at all. Only
                // onError reports a network failure.
                if(response.isSuccessful()){
                    try {
                        JSONObject object = new JSONObject(response.getBody());
                        int result = object.getInt("result");
                        if(0==result){
                            JSONObject data = object.getJSONObject("data");
                            boolean status = data.getBoolean("status");
                            if(status){
                                listener.onSuccess(null);
                            }else{
                                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_pay_fail1"));
                            }
                        }else{
                            listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_net_fail"));
            }
        });
    }

    /**
     * Only the top-level result is examined: 0 calls onSuccess(null) and anything else gives the
     * "p_c_pay_fail2" text. The error strings are looked up through WXCommPlatform's activity.
     */
    public static void checkOrderStatus(String orderNo,final WXChannelCallBackListener listener){
        Map<String,String> params = ServerRequests.buildChannelParams();

        params.put("orderid", orderNo);
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk/checkOrderStatus?",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                // If the HTTP response is not successful, the listener receives neither onSuccess
                // nor onFailure.
                if(response.isSuccessful()){
                    try {
                        if(new JSONObject(response.getBody()).getInt("result")==0){
                            listener.onSuccess(null);
                        }else{
                            listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_pay_fail2"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_net_fail"));
            }
        });
    }

    /**
     * 通知服务器客户端支付成功
     */
    public static void reportClientPaySuccess(String orderid){
        // Posts the order id with the common channel parameters and ignores the reply. Only a
        // network error is printed.
        Map<String,String> params = ServerRequests.buildChannelParams();

        params.put("orderid", orderid);
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk/clientpaysuccess",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
            }
            @Override
            public void onError(Throwable e) {
                if(e!=null){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取渠道服务器订单
     */
    @Deprecated
    public static void getChannelPayOrder(final Activity activity, Map<String,String> params, final WXChannelCallBackListener listener){
        // Merges the caller's params over the common ones and serializes the merged map into a
        // single JSON string sent as "data". WXHttpCallBack interprets the reply and yields either
        // a parameter map or a message, which are forwarded unchanged to the listener.
        Map<String,String> allParams = ServerRequests.buildChannelParams();
        // putAll runs after the common keys are built, so a caller key with the same name replaces
        // the common value. For example, a caller "channel" overrides the configured one.
        allParams.putAll(params);
        JSONObject jsonObject = new JSONObject();
        for(Map.Entry<String,String> entry:allParams.entrySet()){
            try {
                // Each put is wrapped on its own, so an entry that fails is logged and skipped
                // while the remaining entries are still copied.
                jsonObject.put(entry.getKey(),entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // After clearing, the request carries only "data". The common fields, including the
        // site/time sign, travel inside that JSON string rather than as form fields.
        allParams.clear();
        allParams.put("data", jsonObject.toString());
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk_callback/getchannelpayorder?",allParams,new WXHttpCallBack() {
            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
            }
            @Override
            public void onSuccess(Map<String, String> callBackParams) {
                listener.onSuccess(callBackParams);
            }
        });
    }

    @Deprecated
    public  static void getChannelUserInfo(Map<String,String> params, final WXChannelCallBackListener listener){
        // Follows the same merge-into-JSON pattern as getChannelPayOrder but posts to the
        // user-info path. It has no activity parameter.
        Map<String,String> allParams = ServerRequests.buildChannelParams();
        allParams.putAll(params);

        JSONObject jsonObject = new JSONObject();
        for(Map.Entry<String,String> entry:allParams.entrySet()){
            try {
                jsonObject.put(entry.getKey(),entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        allParams.clear();
        allParams.put("data",jsonObject.toString());
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk_callback/getchanneluserinfo?",allParams,new WXHttpCallBack() {
            @Override
            public void onFailure(String message) {
                listener.onFailure(message);
            }

            @Override
            public void onSuccess(Map<String, String> callBackParams) {
                listener.onSuccess(callBackParams);
            }
        });
    }

    public static void getChannelOther(String function,Map<String,String> params, final WXChannelCallBackListener listener){
        Map<String,String> allParams = ServerRequests.buildChannelParams();
        // "function" is put before the caller's params are merged, so a caller entry named
        // "function" overrides this argument.
        allParams.put("function", function);

        allParams.putAll(params);
        JSONObject jsonObject = new JSONObject();
        for(Map.Entry<String,String> entry:allParams.entrySet()){
            try {
                jsonObject.put(entry.getKey(),entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // As in the other channel calls, the whole merged map, including "function", is sent as
        // one JSON string under "data".
        allParams.clear();
        allParams.put("data",jsonObject.toString());
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk_callback/getchannelother?",allParams,new WXHttpCallBack() {
                @Override
                public void onFailure(String message) {
                    listener.onFailure(message);
                }

                @Override
                public void onSuccess(Map<String, String> callBackParams) {
                    listener.onSuccess(callBackParams);
                }
        });
    }


    /**
     * 上报vivo渠道信息
     */
    public static void reportVivoAdv(final String imei){
        // Sends the signed device parameters with channel "vivo" and the given imei as
        // channel_info to the advertising-channel path. The outcome and the raw body are only
        // logged.
        Map<String,String> params = buildDeviceParams();
        params.put("channel","vivo");
        params.put("channel_info", imei);
        // Replaces the "8.0.5" that buildDeviceParams put under "version" with the value from
        // ChannelUtil.getSdkVersion, which is the same source as "device_version".
        params.put("version",ChannelUtil.getSdkVersion());
        params.put("fkc","YOUR_FKC_KEY");
        params.put("sign", signParams(params));
        HttpTools.doPostRequest(ApiPaths.dataUrl+ApiPaths.advChannelPath,params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                // A null response is logged and ignored, before any of its methods are called.
                if(null==response){
                    LogTools.e("Data", "postAdvVivo onComplete... response is null.");
                    return;
                }
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    // An empty body skips parsing but still reaches the body log below.
                    if(TextUtils.isEmpty(response.getBody())){

                    }else{
                        JSONObject object = new JSONObject(response.getBody());
                        int result = object.getInt("result");
                        if(0==result){
                            LogTools.e("Data", "postAdvVivo success");
                        }else{
                            LogTools.e("Data", "postAdvVivo failure");
                        }
                    }
                    LogTools.e("Data", response.getBody());
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "postAdvVivo failure Exception");
                }
            }

            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "postAdvVivo failure,net error");

            }
        });

    }

    /**
     * Builds a string of site, then "k=v&" for each entry in the map's own iteration order, then
     * key, and returns the md5 of the trimmed string. With a TreeMap from buildDeviceParams the
     * keys are alphabetical. For example, site "s", {aid=1, time=2} and key "k" give
     * md5("said=1&time=2k"). If the setting is not loaded or no activity is current, it hashes an
     * empty buffer.
     */
    public static String signParams(Map<String,String> params){
        WXControlCenter centre = WXControlCenter.getInstance();
        WXSetting setting = centre.getWxSetting();
        Activity activity = WXControlCenter.currentActivity;
        StringBuffer sb = new StringBuffer();

        if(setting.isSuccessful() && null!=activity){
            sb.append(setting.getString("play800_site"));
            for(Map.Entry<String,String>entry:params.entrySet()){
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Removes the trailing "&" that the loop leaves after the last pair.
            sb.deleteCharAt(sb.length()-1);
            sb.append(setting.getString("play800_key"));
        }
        return Md5Util.md5(sb.toString().trim());
    }

    /**
     * Copies params into a TreeMap first, so the signed order is alphabetical whatever map type
     * the caller passes. It prefers the "site" and "key" settings over the "play800_" ones. Unlike
     * signParams, it does not require a current activity.
     */
    public static String signParamsSorted(final Map<String,String> params){
        WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        StringBuffer sb = new StringBuffer();
        if(setting.isSuccessful()){
            // Copying leaves the caller's map unchanged, so the caller can then add "sign" to it
            // without affecting the order used here.
            Map<String, String> sortParams = new TreeMap<>(params);

            String site = setting.getString(setting.containsKey("site")?"site":"play800_site");
            sb.append(site);
            for(Map.Entry<String,String>entry:sortParams.entrySet()){
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            sb.deleteCharAt(sb.length()-1);
            sb.append(setting.getString(setting.containsKey("key")?"key":"play800_key"));
        }
        return Md5Util.md5(sb.toString().trim());
    }

    /**
     * Returns a TreeMap, so signParams walks its keys in sorted order. The map is empty unless the
     * setting is loaded and an activity is current. The oaid and ssid come from the plugin
     * singletons at the moment of the call.
     */
    public static Map<String, String> buildDeviceParams() {
        WXSetting setting = WXControlCenter.getInstance().getWxSetting();
        Activity activity = WXControlCenter.currentActivity;
        Map<String, String> params = new TreeMap<>();
        if(setting.isSuccessful()){
            if(null!=activity){
                long currTime =System.currentTimeMillis()/1000;
                params.put("aid",setting.getString("play800_aid"));
                params.put("version","8.0.5");
                params.put("site", setting.getString("play800_site"));
                params.put("time",""+currTime);
                params.put("mac",ChannelUtil.getMacAddress(activity));
                params.put("device",ChannelUtil.getDeviceBrand(activity));
                params.put("gameversion",ChannelUtil.getGameVersion(activity));
                params.put("modeltype",ChannelUtil.getModelType());
                params.put("device_fr",ChannelUtil.getDeviceFr());
                params.put("device_model",ChannelUtil.getDeviceModel());
                params.put("device_resolution",ChannelUtil.getResolution(activity));
                params.put("device_version",ChannelUtil.getSdkVersion());
                params.put("device_net",ChannelUtil.getNetType(activity));
                params.put("oaid", MiitPlugin.getInstance().getOaid());
                params.put("androidid",ChannelUtil.getAndroidId(activity));
                params.put("ssid", ToutiaoPlugin.getInstance().getSsId());
            }
        }
        return params;
    }

    /**
     * Posts signed basic parameters and, on result 0, passes data.xieyi.s to the listener. A
     * failed response, an empty body, a non-zero result, a parse error or a network error all call
     * onFailure with the "p_c_request_error" text.
     */
    public static void querySwitchBool(final WXSwitchBoolListener listener){
        Map<String,String> params = ServerRequests.buildBasicParams();
        params.put("sign", ServerRequests.signParamsSorted(params));
        HttpTools.doPostRequest(ApiPaths.generalUrl+"/switch/switchBool",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        JSONObject data = object.getJSONObject("data");
                        JSONObject xieyi = data.getJSONObject("xieyi");
                        listener.onSuccess(xieyi.getBoolean("s"));
                    }else{
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "getSwitchBool failure,解析异常");
                    listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "getSwitchBool failure,网络错误");
                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
            }
        });
    }

    /**
     * Uses the same request and failure handling as querySwitchBool, but posts to the
     * private-version path and returns data.version as an int.
     */
    public static void queryDealVersion(final WXDealVersionListener listener){
        Map<String,String> params = ServerRequests.buildBasicParams();
        params.put("sign", ServerRequests.signParamsSorted(params));
        HttpTools.doPostRequest(ApiPaths.generalUrl+"/api/privateVersion",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        JSONObject data = object.getJSONObject("data");
                        int version = data.getInt("version");
                        listener.onSuccess(version);
                    }else{
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "getDealVersion failure,解析异常");
                    listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "getDealVersion failure,网络错误");
                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
            }
        });
    }

    /**
     * Uses the same request and failure handling as querySwitchBool and passes data.firstContent
     * and data.secondaryContent as two strings. If either key is missing, the parse path reports
     * the failure.
     */
    public static void queryDealContent(final WXDealContentListener listener){
        Map<String,String> params = ServerRequests.buildBasicParams();
        params.put("sign", ServerRequests.signParamsSorted(params));
        HttpTools.doPostRequest(ApiPaths.generalUrl+"/api/agreementContent",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                        return;
                    }
                    JSONObject object = new JSONObject(response.getBody());
                    int result = object.getInt("result");
                    if(0==result){
                        JSONObject data = object.getJSONObject("data");
                        String firstContent = data.getString("firstContent");
                        String secondaryContent = data.getString("secondaryContent");
                        listener.onSuccess(firstContent,secondaryContent);
                    }else{
                        listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogTools.e("Data", "getDealContent failure,解析异常");
                    listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
                }
            }
            @Override
            public void onError(Throwable e) {
                LogTools.e("Data", "getDealContent failure,网络错误");
                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_request_error"));
            }
        });
    }

    /**
     * Creates an order from the channel parameters plus the WXPayInfo fields and the user. The
     * product description is sent under three keys, and price and ratio are sent as strings.
     * WXHttpCallBack hands a parameter map to onSuccess, which converts its "paytype" JSON array
     * into PMDetail items for the listener.
     */
    public static void createOrder(final String uid,final String username,final WXPayInfo wxPayInfo ,final WXOrderCallBackListener listener){
        // Captured before the request, so the success callback reports the same order id that was
        // sent.
        final String orderId = wxPayInfo.getOrderId();
        Map<String,String> params = ServerRequests.buildChannelParams();

        params.put("orderId", wxPayInfo.getOrderId());
        params.put("serverId", wxPayInfo.getServerId());
        params.put("extraInfo", wxPayInfo.getExtraInfo());
        params.put("roleId", wxPayInfo.getRoleId());
        params.put("roleName", wxPayInfo.getRoleName());
        params.put("grade", wxPayInfo.getRoleLevel());
        params.put("amount", ""+wxPayInfo.getPrice());
        params.put("subject", wxPayInfo.getProductDesc());
        params.put("desc", wxPayInfo.getProductDesc());
        params.put("productDesc", wxPayInfo.getProductDesc());
        params.put("productName", wxPayInfo.getProductName());
        params.put("ratio", ""+wxPayInfo.getRatio());

        params.put("uid",uid);
        params.put("username",username);
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk/createorder",params,new WXHttpCallBack(){
            @Override
            public void onError(Throwable e) {
                // Calls the parent handling first and then reports a failure with the
                // "p_c_net_fail" text.
                super.onError(e);
                listener.orderFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_net_fail"));
            }

            @Override
            public void onFailure(String message) {
                listener.orderFailure(message);
            }

            @Override
            public void onSuccess(Map<String, String> params) {
                try {
                    List<PMDetail> list = new ArrayList<PMDetail>();
                    String payCodeStr = params.get("paytype");
                    JSONArray payCodeJsonArr = new JSONArray(payCodeStr);
                    // Keeps the array order. For example, [{"paytype":"a","desc":"A"}] gives one
                    // PMDetail with paytype "a" and desc "A"; an item missing either key throws,
                    // and the whole order is reported as a data failure.
                    for (int i = 0; i < payCodeJsonArr.length(); i++) {
                        JSONObject payCodeJson = payCodeJsonArr.getJSONObject(i);
                        String paytype = payCodeJson.getString("paytype");
                        String paytypeDesc = payCodeJson.getString("desc");
                        PMDetail payCode = new PMDetail();
                        payCode.setDesc(paytypeDesc);
                        payCode.setPaytype(paytype);
                        list.add(payCode);
                    }
                    listener.orderSuccess(list, orderId);
                } catch (JSONException e1) {
                    LogTools.e("WXRequest", "Request msg : 解析异常," + e1.getMessage());
                    listener.orderFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                }
            }
        });
    }

    /**
     * Posts the caller's data with the channel parameters to a fixed payback path. A failed or
     * empty response produces no callback. A parse error or network error calls onFailure with the
     * "p_c_data_fail" text.
     */
    public static void checkYybPayback(String data ,final WXCommonListener<String> listener){
        Map<String,String> params = ServerRequests.buildChannelParams();
        params.put("data", data);
        HttpTools.doPostRequest(ApiPaths.platformUrl+"/sdk_callback/payback/111/1_2_2",params,new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                try {
                    if(!response.isSuccessful()){
                        return;
                    }
                    if(TextUtils.isEmpty(response.getBody())){
                        return;
                    }
                    JSONObject data = new JSONObject(response.getBody());
                    int result = data.getInt("result");
                    JSONObject rdata = data.getJSONObject("data");
                    // Only result 1 is treated as failure, and then it is only logged. Any other
                    // value, for example 0 or 2, passes data.msg to onSuccess.
                    if(result==1){
                        LogTools.e("WXRequest", "onCheckYYBRequest errorcode :"+rdata.getInt("errorcode"));
                        LogTools.e("WXRequest", "onCheckYYBRequest msg :"+rdata.getString("msg"));
                    }else{
                        String msg = rdata.getString("msg");
                        listener.onSuccess(msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                if(e!=null){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates a new ActionDispatcher for each call and passes the activity, URL and callback
     * straight to it.
     */
    public static void startFlow(Activity activity,String url,ActionCallback callback){
        new ActionDispatcher().dispatch(activity,url,callback);
    }

    /**
     * Builds "&key=value" for each entry and removes the leading "&" with substring(1). For
     * example, {a=1, b=2} logs "url?a=1&b=2" (order depends on the map). params must hold at least
     * one entry, because substring(1) on an empty string throws StringIndexOutOfBoundsException.
     */
    public static void logRequest(String actionUrl, Map<String,String> params){
        String paramsStr= "";
        for (String key: params.keySet()){
            paramsStr +="&" +key +"=" +params.get(key);
        }
        LogTools.e("HttpTool", actionUrl + "?"+paramsStr.substring(1));
    }
}
