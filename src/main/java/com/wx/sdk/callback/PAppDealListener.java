/*
 * Reports which of the agree or disagree choices the player tapped.
 */
package com.wx.sdk.callback;

public interface PAppDealListener {
    void onClickAgree();

    void onClickDisagree();
}
