/*
 * Presenter with no members of its own; its view type is NoopCallback.
 */
package com.wx.login.presenter;

import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.NoopCallback;

public class PermissionWarmPresenter extends BasePresenter<NoopCallback> {
}
