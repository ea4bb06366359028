/*
 * Another marker interface extending LoginCallback without adding any method.
 */
package com.wx.sdk.bridge;

import com.wx.login.ui.LoginCallback;

public interface NoopCallback extends LoginCallback {
}
