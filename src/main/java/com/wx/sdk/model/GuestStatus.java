/*
 * Read-only account and password pair; nothing here sets either field.
 */
package com.wx.sdk.model;

public class GuestStatus {
    private String account;
    private String password;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }
}
