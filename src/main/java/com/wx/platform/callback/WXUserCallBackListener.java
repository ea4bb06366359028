package com.wx.platform.callback;

/**
 * Handed along with a channel login (onLoginNew/onLoginLow); the channels pass null.
 */
public interface WXUserCallBackListener {
}
