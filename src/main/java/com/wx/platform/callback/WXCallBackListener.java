/*
 * Holds the shared message text used when a permission is denied.
 */
package com.wx.platform.callback;

public interface WXCallBackListener {
    String TXT_Permission_ERROR = "permission denied";
}
