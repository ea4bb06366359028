/*
 * User record whose fields are set only by the seven-argument constructor; there are no setters.
 * The no-argument constructor leaves every field null. All values, times included, are kept as
 * text with no parsing.
 */
package com.wx.sdk.model;

/**
 * The logged-in user as the game sees it; also the row of the accounts table of old versions.
 */
public class UserEntity {
    private String uid;
    private String account;
    private String password;
    private String istemp;
    private String sessionid;
    private String sessiontime;
    private String lastLoginTime;

    public UserEntity() {
    }

    /**
     * Arguments must come in field order; all are Strings, so swapping two still compiles, and
     * UserInfo.getUserEntity passes them in this order.
     */
    public UserEntity(String uid, String account, String password, String istemp, String sessionid, String sessiontime, String lastLoginTime) {
        this.uid = uid;
        this.account = account;
        this.password = password;
        this.istemp = istemp;
        this.sessionid = sessionid;
        this.sessiontime = sessiontime;
        this.lastLoginTime = lastLoginTime;
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getIstemp() {
        return istemp;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getSessiontime() {
        return sessiontime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }
}
