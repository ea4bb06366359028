/*
 * Continues a guest login after the captcha step. A passed check requests the default account
 * through OneKeyLoginCallback.touristLogin. A failed check reopens the one-key login screen with
 * the original helper and source.
 */
package com.wx.sdk.common;

import com.wx.sdk.callback.PCaptchaResultListener;

public class CaptchaVisitorCallback implements PCaptchaResultListener {
    public final OneKeyLoginCallback oneKeyCallback;

    public CaptchaVisitorCallback(OneKeyLoginCallback oneKeyCallback) {
        this.oneKeyCallback = oneKeyCallback;
    }

    @Override
    public void onResultCallback(boolean isPass, String data) {
        if (isPass) {
            OneKeyLoginCallback.touristLoginStatic(oneKeyCallback);
        } else {
            PSDKHelper.showOneKeyLoginView(oneKeyCallback.helper, oneKeyCallback.source);
        }
    }
}
