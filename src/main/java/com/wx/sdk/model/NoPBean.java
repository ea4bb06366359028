/*
 * Holds one read-only message text, null when never filled.
 */
package com.wx.sdk.model;

public class NoPBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
