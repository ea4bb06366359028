/*
 * Shows a URL in an in-app web view and lets the page start a login through a JavaScript bridge.
 * The page calls loadOpenId on the object registered as WXJsCallBack. WXLogin runs the login, and
 * sendCode pushes the returned code back into the page by calling its sendCode function. The
 * address comes from the "url" intent extra; without one, the layout shows but nothing loads.
 * Views are found by resource name through PTools, and the web view is stopped and destroyed in
 * onDestroy.
 */
package com.wx.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.wx.sdk.callback.WXCallListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.common.WXLogin;
import com.wx.sdk.custom.PwebView;
import com.wx.sdk.utils.LogUtils;
import com.wx.sdk.utils.PTools;

public class WebViewActivity extends Activity {

    public PwebView webView;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(PTools.getResId(this, "layout", "p_webview_main"));

        initViews();

        setupListeners();

        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Stops before any web setup when the extra is missing or empty, or when the layout has no
        // view with the web view id.
        if (TextUtils.isEmpty(url) || webView == null) {
            return;
        }

        // Fixing text zoom at 100 keeps the system font size from rescaling page text.
        webView.getSettings().setTextZoom(100);
        webView.loadUrl(url);
        webView.addJavascriptInterface(new JsBridge(), "WXJsCallBack");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // SSL errors are passed to PSDKHelper together with the handler, which has to
                // either proceed or cancel.
                PSDKHelper.getInstance().handlerOnReceivedSslError(WebViewActivity.this, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both overloads defer to WebViewClient's default, which returns false, so links
                // keep loading inside this web view rather than opening elsewhere.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
    }

    public final void initViews() {
        webView = findViewById(PTools.getResId(this, "id", "p_webview_wv"));
        progressBar = findViewById(PTools.getResId(this, "id", "p_webview_pb"));
    }

    public final void setupListeners() {
        // 设置WebView的WebChromeClient
        if (progressBar != null) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar is shown on every progress update and hidden once progress reaches
                    // 100, so each new page load brings it back.
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                    if (newProgress >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            });
        }

        findViewById(PTools.getResId(this, "id", "p_webview_backgame")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Steps back through the page history and only closes the screen when there is nothing
        // left to go back to.
        findViewById(PTools.getResId(this, "id", "p_webview_pack")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Methods marked JavascriptInterface can be called from page script, for example
     * WXJsCallBack.loadOpenId(appID).
     */
    public class JsBridge {

        @JavascriptInterface
        public void loadOpenId(String appID) {
            LogUtils.e("js", "loadOpenId:" + appID);
            // webView is set to null in onDestroy, so a call arriving after that is ignored.
            if (webView == null) return;

            // An empty appID does nothing, and the page gets no reply.
            if (!TextUtils.isEmpty(appID)) {
                WXLogin.getInstance().wxLogin(WebViewActivity.this, appID, new WXCallListener() {
                    @Override
                    public void wxLoginSuccess(String code) {
                        sendCode(code);
                    }

                    @Override
                    public void wxLoginFailure(String message) {
                        // A failure is only shown as a toast; sendCode is not called, so the page
                        // is not told.
                        PTools.showToast(WebViewActivity.this, message);
                    }
                });
            }
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslashes added for quotes are
     * not doubled again. For example, ab'c becomes ab\'c, giving javascript:sendCode('ab\'c'). A
     * null code becomes the text null inside the quotes, so the page receives the string 'null'.
     */
    public final void sendCode(String code) {
        // 转义后放入JS单引号字符串
        String safeCode = code == null ? null : code.replace("\\", "\\\\").replace("'", "\\'");
        final String callBack = "javascript:sendCode('" + safeCode + "')";
        LogUtils.e("js", "sendCode");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 4.4及以上用这个
            webView.evaluateJavascript(callBack, null);
        } else {
            // 4.4以下用这个
            webView.loadUrl(callBack);
        }
    }
}
