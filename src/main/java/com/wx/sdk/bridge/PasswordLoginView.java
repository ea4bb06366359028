/*
 * Marker interface adding nothing to BaseView, named for the password login view.
 */
package com.wx.sdk.bridge;

import com.wx.account.base.BaseView;

public interface PasswordLoginView extends BaseView {
}
