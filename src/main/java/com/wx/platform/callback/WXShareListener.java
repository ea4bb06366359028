package com.wx.platform.callback;

/**
 * onShareLineSuccess 分享line成功回调
 * onShareFBSuccess   分享FB成功回调
 * onShareFBFailure   分享fb失败回调
 * onUserCloseShare   用户关闭分享
 */
public interface WXShareListener {
    void onShareLineSuccess();

    void onShareFBSuccess();

    void onShareFBFailure(int code, String msg);

    /**
     * Unlike onShareFBFailure, this carries no code or message.
     */
    void onShareLineFailure();

    void onUserCloseShare();
}
