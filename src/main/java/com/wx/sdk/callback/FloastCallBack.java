/*
 * Single click callback; Buoy calls it when its floating button is tapped.
 */
package com.wx.sdk.callback;

public interface FloastCallBack {
    void onClick();
}
