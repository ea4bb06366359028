/*
 * Wraps the Facebook SDK for login and app-event activation, and reports the results to
 * WXControlCenter. One process-wide instance holds a single CallbackManager and the result of the
 * last logged-in check. The SDK is initialised from the application's onCreate, before any login.
 * login reuses a current, unexpired access token; otherwise it opens the read-permission login and
 * registers a callback for its result. The host activity must pass its results to onActivityResult
 * so that callback can fire. Every success path ends in handleLogin, which sets the shared
 * PSDKHelper flags and calls onLoginNew.
 */
package com.wx.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.wx.platform.control.WXControlCenter;
import com.wx.sdk.common.PSDKHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FBManage {
    private static final String TAG = "wx_FBManage";
    private static FBManage sInstance;

    private CallbackManager mCallbackManager;
    private boolean mIsLoggedIn;

    /**
     * Lazily creates the single instance and checks again under the class lock, so two threads
     * racing on first use still get one object.
     */
    public static FBManage getInstance() {
        if (null == sInstance) {
            synchronized (FBManage.class) {
                if (null == sInstance) {
                    sInstance = new FBManage();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取回调管理器，需要在 Activity onActivityResult 中调用 onActivityResult
     *
     * @return 回调管理器
     */
    public CallbackManager getCallbackManager() {
        // Created on first use. login and onActivityResult create it the same way, so whichever
        // runs first sets the one manager all three share.
        if (null == mCallbackManager) {
            mCallbackManager = CallbackManager.Factory.create();
        }
        return mCallbackManager;
    }

    /**
     * Application 中调用，初始化 FB SDK
     *
     * @param application application
     */
    public void onApplicationCreate(Application application) {
        FacebookSdk.sdkInitialize(application);
        AppEventsLogger.activateApp(application);
    }

    /**
     * A null activity reports failure with "activity is null : -1" and stops.
     */
    public void login(Activity activity) {
        if (null == activity) {
            WXControlCenter.getInstance().onLoginFailure("activity is null : -1");
            return;
        }
        // Sets mIsLoggedIn and, if a valid token exists, completes the login at once; the early
        // return then skips the login dialog.
        handleAccessToken(activity);
        if (mIsLoggedIn) {
            return;
        }
        if (null == mCallbackManager) {
            mCallbackManager = CallbackManager.Factory.create();
        }
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
        Log.i(TAG, "去登录");
        // Failures reach WXControlCenter as "cancel" when the user cancels, and as "fail" or
        // "fail." for a missing token or an SDK error. On success the token goes to handleLogin.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                if (null == accessToken) {
                    WXControlCenter.getInstance().onLoginFailure("fail");
                    return;
                }
                Log.i(TAG, "LoginResult getAccessToken ===> " + accessToken);
                handleLogin(accessToken);
            }

            @Override
            public void onCancel() {
                Log.i(TAG, "onCancel...");
                WXControlCenter.getInstance().onLoginFailure("cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.i(TAG, "onError... exception ===> " + exception.getMessage());
                WXControlCenter.getInstance().onLoginFailure("fail.");
            }
        });
    }

    /**
     * A token counts only when it is present and not expired. An expired token leaves mIsLoggedIn
     * false, so login opens the dialog again.
     */
    private void handleAccessToken(Activity activity) {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        mIsLoggedIn = null != accessToken && !accessToken.isExpired();
        Log.i(TAG, "isLoggedIn ===> " + mIsLoggedIn);
        if (mIsLoggedIn) {
            Log.i(TAG, "已登录");
            handleLogin(accessToken);
        }
    }

    /**
     * Reads the user id and token, plus the display name when a current Profile exists; otherwise
     * the name stays empty. It marks the session as a Facebook login in PSDKHelper, clears the
     * Google, visitor and account flags, and binds the Facebook user id.
     */
    private void handleLogin(AccessToken accessToken) {
        if (null == accessToken) {
            WXControlCenter.getInstance().onLoginFailure("accessToken is null");
            return;
        }
        String userId = accessToken.getUserId();
        Log.i(TAG, "userId ===> " + userId);
        String token = accessToken.getToken();
        // Only whether the token is empty reaches the log; its value is masked.
        Log.i(TAG, "token ===> " + (TextUtils.isEmpty(token) ? "empty" : "***"));
        String userName = "";
        if (null != Profile.getCurrentProfile()) {
            Log.i(TAG, "id ===> " + Profile.getCurrentProfile().getId());
            userName = Profile.getCurrentProfile().getName();
            Log.i(TAG, "name ===> " + userName);
        }
        PSDKHelper.hadLoginGG = false;
        PSDKHelper.hadLoginFB = true;
        PSDKHelper.isVisitor = false;
        PSDKHelper.isAccount = false;
        PSDKHelper.bindUid = userId;
        // The token travels to WXControlCenter in extras, together with fixed "version" and
        // "wxchannelid" values.
        Map<String, String> extras = new HashMap<>();
        extras.put("access_token", token);
        extras.put("version", "1.1.0");
        extras.put("wxchannelid", "248");
        WXControlCenter.getInstance().onLoginNew(userId, !TextUtils.isEmpty(userName) ? userName : "", extras, null);
    }

    /**
     * Logs out of the Facebook SDK only. mIsLoggedIn keeps its value until the next login
     * recomputes it.
     */
    public void logout(Activity activity) {
        LoginManager.getInstance().logOut();
    }

    /**
     * Must be called from the host activity's onActivityResult; without it, the callback
     * registered in login never receives the login result.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (null == mCallbackManager) {
            mCallbackManager = CallbackManager.Factory.create();
        }
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void FBManage() {
    }
}
