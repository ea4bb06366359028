/*
 * Single-method interface, so a lambda can serve as the listener.
 */
package com.wx.platform.callback;

/**
 * Hears once whether the player accepted (true) or declined (false) the privacy agreement.
 */
public interface WXPrivacyStatusListener {
    void onPrivacyStatusCallback(boolean agreed);
}
