/*
 * Turns a finished HTTP Response into exactly one of onSuccess or onFailure for a subclass to
 * handle. A successful response with a non-empty body is parsed as JSON. A body whose "result" is
 * 0 has its "data" object flattened into a string map. A non-zero result reports data's "msg". A
 * failed transport reports a network message, and any exception reports a generic one. The
 * generic, network and empty-data messages are string resources looked up through WXCommPlatform's
 * activity. onError only logs and calls neither abstract method.
 */
package com.wx.platform.callback;

import android.text.TextUtils;

import com.wx.common.http.HttpCallBack;
import com.wx.common.http.Response;
import com.wx.common.tools.LogTools;
import com.wx.platform.WXCommPlatform;
import com.wx.sdk.utils.PTools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public abstract class WXHttpCallBack implements HttpCallBack {

    public final static String TAG = "HTTP";

    @Override
    public void onComplete(Response response) {
        LogTools.e(TAG, "response message====" + response.getMessage());
        LogTools.e(TAG, "response body====" + response.getBody());
        LogTools.e(TAG, "response code====" + response.getCode());
        try {
            if (response.isSuccessful()) {
                if (!TextUtils.isEmpty(response.getBody())) {
                    JSONObject body = new JSONObject(response.getBody());
                    // "data" is read before "result" is checked, so a body without a "data" object
                    // throws and ends in the catch, even when result is non-zero.
                    JSONObject data = body.getJSONObject("data");
                    if (body.getInt("result") == 0) {
                        Map<String, String> dataMap = new HashMap<String, String>();
                        Iterator<String> keys = data.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            // getString turns numbers and booleans into text and nested objects
                            // into their JSON text, so {"uid":5} yields "5".
                            dataMap.put(key, data.getString(key));
                        }
                        // A body such as {"result":0,"data":{}} passes the result check but yields
                        // an empty map, so it is reported as a data failure.
                        if (dataMap.size() > 0) {
                            onSuccess(dataMap);
                        } else {

                            onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                        }
                    } else {
                        // Both "errorcode" and "msg" must be present in data; if either is missing
                        // the catch runs instead of this branch.
                        LogTools.e(TAG, "Request errorcode :" + data.getString("errorcode"));
                        LogTools.e(TAG, "Request msg :" + data.getString("msg"));
                        onFailure(data.getString("msg"));

                    }
                } else {
                    onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_data_fail"));
                    LogTools.e(TAG, "Request msg : 读取数据异常,数据为空");
                }
            } else {
                onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_net_fail"));
                LogTools.e(TAG, "Request msg : 数据解析异常");
            }

        } catch (Exception e) {
            // The try also covers the subclass's onSuccess and onFailure, so an exception thrown
            // inside onSuccess leads to onFailure being called as well.
            onFailure(PTools.getResString(WXCommPlatform.getInstance().activity, "p_c_unkonw_exception"));
            LogTools.e(TAG, "Request msg : 未知异常");
            LogTools.e(TAG, "Request msg : 未知异常," + e.getMessage());
            e.printStackTrace();
        }

    }

    public abstract void onSuccess(Map<String, String> dataMap);

    public abstract void onFailure(String message);

    @Override
    public void onError(Throwable e) {
        // Only logs the error; no result callback runs, so a caller waiting on onSuccess or
        // onFailure gets neither.
        if (e != null) {
            LogTools.e(TAG, "exception: " + e.getMessage());
        }
    }

}
