/*
 * Delivers an integer deal version, or a failure message.
 */
package com.wx.platform.callback;

public interface WXDealVersionListener {
    void onSuccess(int version);

    void onFailure(String message);
}
