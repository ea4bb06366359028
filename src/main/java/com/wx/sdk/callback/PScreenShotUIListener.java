/*
 * Tells the listener the screenshot view was dismissed.
 */
package com.wx.sdk.callback;

public interface PScreenShotUIListener {
    void onDismiss();
}
