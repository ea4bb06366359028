/*
 * Thin wrappers that build an HttpClient.Builder request, fill it in and pass it to
 * HttpClient.create with the caller's callback for execution. The GET and form POST helpers copy
 * every map entry with a non-empty key as a parameter, while the JSON helper sends a raw body
 * instead. printLog only logs a URL with its query string.
 */
package com.wx.common.tools;

import android.text.TextUtils;

import com.wx.common.http.HttpCallBack;
import com.wx.core.http.HttpClient;
import com.wx.core.http.HttpMethod;

import java.util.Iterator;
import java.util.Map;

public class HttpTools {

    public static void doGetRequest(String url, Map<String, String> map, final HttpCallBack callBack) {

        final HttpClient.Builder requestBuilder = new HttpClient.Builder().method(HttpMethod.GET).url(url);
        // A null map sends the request with no parameters. Entries with a null or empty key are
        // dropped, but their values are not checked.
        if (map != null) {
            Iterator<String> iterable = map.keySet().iterator();
            while (iterable.hasNext()) {
                String key = iterable.next();
                if (!TextUtils.isEmpty(key)) {
                    requestBuilder.addParam(key, map.get(key));
                }
            }
        }

        HttpClient.create(requestBuilder,callBack).execute();
    }

    public static void doPostJsonRequest(String url, String json, final HttpCallBack callBack) {
        // The JSON string is the whole body, and no parameters are added.
        final HttpClient.Builder requestBuilder = new HttpClient.Builder().method(HttpMethod.POST).url(url).jsonBody(json);
        HttpClient.create(requestBuilder,callBack).execute();
    }

    public static void doPostRequest(String url, Map<String, String> map, final HttpCallBack callBack) {

        final HttpClient.Builder requestBuilder = new HttpClient.Builder().method(HttpMethod.POST).url(url);
        if (map != null) {
            Iterator<String> iterable = map.keySet().iterator();
            while (iterable.hasNext()) {
                String key = iterable.next();
                if (!TextUtils.isEmpty(key)) {
                    requestBuilder.addParam(key, map.get(key));
                }
            }
        }
        HttpClient.create(requestBuilder,callBack).execute();
    }

    public static void printLog(String url,  Map<String, String> map){
        String query = "";
        // map must be non-null. Entries come out in map iteration order without URL encoding:
        // {a=1, b=2} builds "&a=1&b=2" and logs "http:" + url + "?a=1&b=2".
        Iterator<String> iterable = map.keySet().iterator();
        while (iterable.hasNext()) {
            String key = iterable.next();
            query = query+"&"+key+"="+map.get(key);
        }
        // drop the leading '&' when there are parameters
        LogTools.e("HttpTool","http:"+url+"?"+(query.isEmpty() ? "" : query.substring(1)));
    }
}
