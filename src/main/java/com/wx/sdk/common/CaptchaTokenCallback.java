/*
 * Continues a one-key login after the captcha step. A passed check logs in with the held token
 * through OneKeyLoginCallback. A failed check reopens the one-key login screen with the same
 * helper and source.
 */
package com.wx.sdk.common;

import com.wx.sdk.callback.PCaptchaResultListener;

public class CaptchaTokenCallback implements PCaptchaResultListener {
    public final OneKeyLoginCallback oneKeyCallback;

    public final String token;

    public CaptchaTokenCallback(OneKeyLoginCallback oneKeyCallback, String token) {
        this.oneKeyCallback = oneKeyCallback;
        // The token outlives the one-key screen, which is already closed by the time the captcha
        // shows.
        this.token = token;
    }

    @Override
    public void onResultCallback(boolean isPass, String data) {
        if (isPass) {
            OneKeyLoginCallback.loginWithTokenStatic(oneKeyCallback, token);
        }else {
            PSDKHelper.showOneKeyLoginView(oneKeyCallback.helper, oneKeyCallback.source);
        }
    }
}
