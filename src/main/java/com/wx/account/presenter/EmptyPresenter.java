package com.wx.account.presenter;

import com.wx.login.ui.BasePresenter;
import com.wx.sdk.bridge.EmptyView;

public class EmptyPresenter extends BasePresenter<EmptyView> {
}
