/*
 * Every call goes through send. send builds a core HttpClient request, adapts its HttpCallBack to
 * the caller's PCallBack and runs it. The callback receives onRequestBefore before the request is
 * sent, then exactly one of onSuccess, onFailure or onError, then onComplete. dataType inspects
 * the callback's anonymous subclass by reflection, so Gson can bind "data" to the declared type
 * argument.
 */
package com.wx.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wx.common.http.HttpCallBack;
import com.wx.common.http.Response;
import com.wx.core.http.HttpMethod;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.HttpStatus;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * Account server client. A reply {"result":0,"data":{...}} goes to onSuccess with data bound to
 * the callback's type argument; any other JSON reply goes to onFailure as HttpStatus; no reply, a
 * non-2xx status or an unreadable body goes to onError.
 */
public class HttpClient {
    /**
     * Created lazily on first getInstance call; the class lock makes only one thread create it.
     */
    public static HttpClient instance;
    /**
     * One Gson instance is shared by every request the singleton sends.
     */
    private final Gson gson = new Gson();

    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public <T> void post(String baseUrl, String path, Map<String, String> params, PCallBack<T> callBack) {
        send(HttpMethod.POST, baseUrl, path, params, callBack);
    }

    public <T> void get(String baseUrl, String path, Map<String, String> params, PCallBack<T> callBack) {
        send(HttpMethod.GET, baseUrl, path, params, callBack);
    }

    private <T> void send(HttpMethod method, String baseUrl, String path, Map<String, String> params, final PCallBack<T> callBack) {
        // The url is plain concatenation, so baseUrl and path must fit together with exactly one
        // slash between them.
        com.wx.core.http.HttpClient.Builder builder = new com.wx.core.http.HttpClient.Builder().method(method).url(baseUrl + path);
        // params must not be null. Each entry becomes a query parameter for GET or a form field
        // for POST, in the map's iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addParam(entry.getKey(), entry.getValue());
        }
        // The one-element array lets the anonymous callback reach the client created in the same
        // statement. client[0] is assigned before execute, so every callback sees it set.
        final com.wx.core.http.HttpClient[] client = new com.wx.core.http.HttpClient[1];
        client[0] = com.wx.core.http.HttpClient.create(builder, new HttpCallBack() {
            @Override
            public void onComplete(Response response) {
                T data = null;
                HttpStatus refusal = null;
                Exception error = null;
                try {
                    // A non-2xx reply is turned into an exception, so it goes through the same
                    // onError path as an unreadable body.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.getCode() + " " + response.getMessage());
                    }
                    // A body that is not a JSON object makes parseString or getAsJsonObject throw.
                    // The catch below routes that to onError.
                    JsonObject reply = JsonParser.parseString(response.getBody()).getAsJsonObject();
                    // A missing "result" counts as a refusal, as does any value other than 0. For
                    // example, {"result":1,...} is bound whole to HttpStatus and goes to
                    // onFailure.
                    if (reply.has("result") && reply.get("result").getAsInt() == 0) {
                        // If "data" is absent, Gson gets a null element and returns null, so
                        // onSuccess receives null.
                        data = gson.fromJson(reply.get("data"), dataType(callBack));
                    } else {
                        refusal = gson.fromJson(reply, HttpStatus.class);
                    }
                } catch (Exception e) {
                    error = e;
                }
                // Exactly one of the three outcomes is reported, and onComplete always follows it.
                if (error != null) {
                    callBack.onError(client[0].getRequest(), error);
                } else if (refusal != null) {
                    callBack.onFailure(refusal);
                } else {
                    callBack.onSuccess(data);
                }
                callBack.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // getRequest returns null here when the url could not be parsed. A non-Exception
                // Throwable is wrapped, because PCallBack.onError takes an Exception.
                callBack.onError(client[0].getRequest(), e instanceof Exception ? (Exception) e : new Exception(e));
                callBack.onComplete();
            }
        });
        // Runs synchronously before execute. Every result, including a bad-url error, is posted to
        // the main thread, so onRequestBefore always comes first.
        callBack.onRequestBefore();
        client[0].execute();
    }

    /** The T of the callback's class (as in new PCallBack<ServerData>() {...}), else Object. */
    private static Type dataType(PCallBack<?> callBack) {
        Class<?> type = callBack.getClass();
        // Walks up from the runtime class to the class that directly extends PCallBack. For
        // example, for new PCallBack<ServerData>() {...} the anonymous class itself stops the
        // loop. A plain PCallBack instance walks past Object to null and yields Object.class.
        while (type != null && type.getSuperclass() != PCallBack.class) {
            type = type.getSuperclass();
        }
        if (type != null && type.getGenericSuperclass() instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
            // A type variable or wildcard cannot be bound, so it falls back to Object.class. Gson
            // then yields maps, lists, strings or numbers.
            if (argument instanceof Class || argument instanceof ParameterizedType) {
                return argument;
            }
        }
        return Object.class;
    }
}
