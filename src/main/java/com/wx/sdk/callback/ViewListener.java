/*
 * Generic no-argument click callback for a view.
 */
package com.wx.sdk.callback;

public interface ViewListener {
    void onClick();
}
