/*
 * Carries a single flag s, read through isS; nothing here sets it.
 */
package com.wx.sdk.model;

public class BindingPhoneStatusBean {
    private boolean s;

    public boolean isS() {
        return s;
    }
}
