/*
 * Ties BasePresenter to a PlainCallback view and adds no methods.
 */
package com.wx.account.presenter;

import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.PlainCallback;

public class SimplePresenter extends BasePresenter<PlainCallback> {
}
