/*
 * Holds one int status, 0 when unset, read through getStatus.
 */
package com.wx.sdk.model;

public class LoginSwitch {
    private int status;

    public int getStatus() {
        return status;
    }
}
