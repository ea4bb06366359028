/*
 * Binds the shared BasePresenter machinery to an EmptyCallback view, with no behaviour of its own.
 */
package com.wx.account.presenter;

import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.EmptyCallback;

public class EmptyPresenter extends BasePresenter<EmptyCallback> {
}
