/*
 * Builder collects method, url, parameters and an optional json body. The private constructor
 * turns it into an OkHttp Request at once and records a bad url instead of throwing. execute
 * enqueues the request on one shared OkHttpClient, reads the reply off the main thread and posts
 * either onComplete or onError to the main looper. Each instance wraps one request, and getRequest
 * exposes it for error reporting.
 */
package com.wx.core.http;

import android.os.Handler;
import android.os.Looper;

import com.wx.common.http.HttpCallBack;
import com.wx.common.http.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One HTTP request over OkHttp. Parameters go in the query string of a GET and in a form body
 * (UTF-8) of a POST; a json body replaces them. The reply reaches the callback on the main thread.
 */
public class HttpClient {
    /**
     * One OkHttpClient for all requests, so they share its connection pool and dispatcher threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Request request;
    /**
     * Kept so that execute can report a bad url through the callback, instead of create throwing
     * it at the caller.
     */
    private final IllegalArgumentException badUrl;
    private final HttpCallBack callBack;

    private HttpClient(Builder builder, HttpCallBack callBack) {
        this.callBack = callBack;
        Request built = null;
        IllegalArgumentException error = null;
        try {
            built = builder.build();
        } catch (IllegalArgumentException e) {
            error = e;
        }
        this.request = built;
        this.badUrl = error;
    }

    public static HttpClient create(Builder builder, HttpCallBack callBack) {
        return new HttpClient(builder, callBack);
    }

    /** The request sent, or null when the url could not be parsed. */
    public Request getRequest() {
        return request;
    }

    public void execute() {
        // Even a bad url is reported through a post, never synchronously, so the callback always
        // runs on the main thread after execute returns.
        if (request == null) {
            deliverError(badUrl);
            return;
        }
        // enqueue runs the call and these callbacks on OkHttp's own threads, so each result is
        // posted to MAIN.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response reply) {
                try {
                    // The whole body is read on the background thread, decoded with the reply's
                    // charset (UTF-8 when none is given). Only then is the result posted.
                    final Response response = new Response(reply.code(), reply.message(), reply.body().string());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onComplete(response);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverError(e);
                } finally {
                    // Closing the reply returns its connection to the pool on every path.
                    reply.close();
                }
            }
        });
    }

    private void deliverError(final Throwable e) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // A null callback is allowed; the request still runs and its result is dropped.
                if (callBack != null) {
                    callBack.onError(e);
                }
            }
        });
    }

    public static class Builder {
        private HttpMethod method = HttpMethod.GET;
        private String url;
        /**
         * A list of key/value pairs keeps insertion order and allows repeated keys, which a map
         * would merge.
         */
        private final List<String[]> params = new ArrayList<String[]>();
        private String json;

        public Builder method(HttpMethod method) {
            this.method = method;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /** A null value is sent as "null", the text the SDK's signatures give it. */
        public Builder addParam(String key, String value) {
            params.add(new String[]{key, String.valueOf(value)});
            return this;
        }

        public Builder jsonBody(String json) {
            this.json = json;
            return this;
        }

        Request build() {
            // HttpUrl.parse returns null for anything that is not an absolute http or https url,
            // such as a relative path. That case throws here and is reported as badUrl.
            HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("bad url: " + url);
            }
            // GET ignores any json body. Parameters are URL-encoded and appended after any query
            // already in the url.
            if (method == HttpMethod.GET) {
                HttpUrl.Builder query = parsed.newBuilder();
                for (String[] p : params) {
                    query.addQueryParameter(p[0], p[1]);
                }
                return new Request.Builder().url(query.build()).get().build();
            }
            RequestBody body;
            // A json body wins: the collected parameters are not sent at all on that POST.
            if (json != null) {
                body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] p : params) {
                    // FormBody encodes the pairs as application/x-www-form-urlencoded, in
                    // insertion order.
                    form.add(p[0], p[1]);
                }
                body = form.build();
            }
            return new Request.Builder().url(parsed).post(body).build();
        }
    }
}
