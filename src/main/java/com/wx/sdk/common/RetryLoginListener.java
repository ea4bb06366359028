/*
 * OK action for the tourist login error dialog: it reopens the one-key login screen with the
 * helper and source of the OneKeyLoginCallback that started the guest login.
 */
package com.wx.sdk.common;

import com.wx.sdk.utils.PAlertManager;

public class RetryLoginListener implements PAlertManager.onClickListener {
    public final TouristLoginCallback touristCallback;

    public RetryLoginListener(TouristLoginCallback touristCallback) {
        this.touristCallback = touristCallback;
    }

    @Override
    public void onClick() {
        PSDKHelper.showOneKeyLoginView(touristCallback.oneKeyCallback.helper, touristCallback.oneKeyCallback.source);
    }
}
