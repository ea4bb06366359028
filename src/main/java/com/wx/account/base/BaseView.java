package com.wx.account.base;

import com.wx.login.ui.LoginCallback;

/**
 * A screen as its presenter reports a login to it.
 */
public interface BaseView extends LoginCallback {
}
