/*
 * Generic channel reply: a string map on success, a message on failure.
 */
package com.wx.platform.callback;

import java.util.Map;

/**
 * onSuccess may get null when the reply carries no data for the caller.
 */
public interface WXChannelCallBackListener {
    void onSuccess(Map<String, String> data);

    void onFailure(String msg);
}
