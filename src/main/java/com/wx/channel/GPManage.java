/*
 * Runs Google Sign-In for login and sign-out, and reports outcomes through a registered
 * GPManageCallback. One lazily created instance keeps the sign-in client and the callback, so
 * setGPManageCallback must be called before login for results to arrive. login reuses the last
 * signed-in account when there is one; otherwise it launches the sign-in activity under request
 * code RC_SIGN_IN. The host activity must then forward its result to onActivityResult, which turns
 * the returned task into a success or a failure. Both paths end in handleWXLogin, which passes the
 * id, ID token, display name and email to the callback.
 */
package com.wx.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Google 登陆相关
 */
public class GPManage {
    private static final String TAG = "wx_GPManage";
    /**
     * Request code that ties the sign-in activity's result back to onActivityResult; any other
     * request code is ignored there.
     */
    private static final int RC_SIGN_IN = 7001;

    private static GPManage sInstance;

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Holds one listener. Setting it again replaces the previous one, and while it is null,
     * results are only logged.
     */
    private GPManageCallback mGPManageCallback;

    private GPManage() {
    }

    public static GPManage getInstance() {
        if (null == sInstance) {
            synchronized (GPManage.class) {
                if (null == sInstance) {
                    sInstance = new GPManage();
                }
            }
        }
        return sInstance;
    }

    /**
     * An empty webClientId shows a toast and reports error code "-1" without starting sign-in.
     */
    public void login(Activity activity, String webClientId) {
        if (TextUtils.isEmpty(webClientId)) {
            Toast.makeText(activity, "clientID is null", Toast.LENGTH_SHORT).show();
            if (null != mGPManageCallback) {
                mGPManageCallback.onLoginFail("-1", "clientID is null");
            }
            return;
        }
        // A cached account is used directly, so on this path webClientId is only checked for
        // emptiness and not passed to Google.
        GoogleSignInAccount lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity);
        if (null != lastSignedInAccount) {
            // Already signed in.
            handleWXLogin(lastSignedInAccount);
        } else {
            // Not signed in. Start the Sign-In flow.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(webClientId)
                    .requestEmail()
                    .build();
            // The client is kept in the field so signOut can reuse it instead of building a new
            // one.
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        }

    }

    public void signOut(Activity activity) {
        // Reads the client id from Platform rather than taking it as an argument. With none set,
        // it shows a toast and does not sign out. If login never built a client, one is built here
        // with the same options.
        if (TextUtils.isEmpty(Platform.getInstance().getClientId())) {
            Toast.makeText(activity, "clientID is null", Toast.LENGTH_SHORT).show();
            return;
        }
        if (null == mGoogleSignInClient) {
            // Configure sign-in to request the user's ID, ID token, email address, and basic
            // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(Platform.getInstance().getClientId())
                    .requestEmail()
                    .build();
            mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        }
        // The completion listener is empty, so callers get no signal when sign-out finishes.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    /**
     * getResult with ApiException.class throws that exception when sign-in fails. Its status code
     * is sent to the callback as a string; for example, 12501 becomes "12501".
     */
    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            handleWXLogin(account);
        } catch (ApiException e) {
            int statusCode = e.getStatusCode();
            String message = e.getMessage();
            Log.i(TAG, "signInResult:failed code=" + statusCode);
            Log.i(TAG, "signInResult:failed message=" + message);
            if (null != mGPManageCallback) {
                mGPManageCallback.onLoginFail(statusCode + "", message);
            }
        }
    }

    private void handleWXLogin(GoogleSignInAccount googleSignInAccount) {
        String userId = googleSignInAccount.getId();
        Log.i(TAG, "handleSignInResult... id: " + userId);
        String idTokenString = googleSignInAccount.getIdToken();
        // Only whether the ID token is empty reaches the log; the token itself is never logged.
        Log.i(TAG, "handleSignInResult... idToken: " + (TextUtils.isEmpty(idTokenString) ? "empty" : "***"));
        String email = googleSignInAccount.getEmail();
        String userName = googleSignInAccount.getDisplayName();
        if (null != mGPManageCallback) {
            mGPManageCallback.onLoginSuccess(userId, idTokenString, userName, email);
        } else {
            Log.i(TAG, "mGPManageCallback is null");
        }
    }

    public void setGPManageCallback(GPManageCallback callback) {
        mGPManageCallback = callback;
    }

    /**
     * Implemented by whoever calls setGPManageCallback. errorCode is "-1" for a missing client id
     * and the Google status code otherwise.
     */
    public interface GPManageCallback {
        /**
         * 登陆成功回调
         *
         * @param userId        唯一id
         * @param idTokenString token
         * @param userName      显示名称
         * @param email         邮箱信息
         */
        void onLoginSuccess(String userId, String idTokenString, String userName, String email);

        /**
         * 登陆失败回调
         *
         * @param errorCode 错误码
         * @param message   错误信息
         */
        void onLoginFail(String errorCode, String message);
    }

}
