/*
 * Mutable account record with a getter and setter for each field except id. ServerData.getUserInfo
 * fills it from a reply, and getUserEntity reduces it to the UserEntity handed to the game. No
 * setter checks its value, so nulls are stored as given.
 */
package com.wx.sdk.model;

/**
 * A stored account: one row of the accounts table (id is its key), found by uid.
 * istemp "247" marks a guest account, "248" a quick one.
 */
public class UserInfo {
    /**
     * Key of the row; with no accessor here, it keeps its default 0 when built through
     * ServerData.getUserInfo.
     */
    private int id;
    private String uid;
    private String account;
    private String password;
    private String istemp;
    private String sessionid;
    private String sessiontime;
    private String lastLoginTime;
    /**
     * idcard, remind and ismobile are kept here but are not passed on by getUserEntity.
     */
    private String idcard;
    private boolean remind;
    private boolean ismobile;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIstemp() {
        return istemp;
    }

    public void setIstemp(String istemp) {
        this.istemp = istemp;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getSessiontime() {
        return sessiontime;
    }

    public void setSessiontime(String sessiontime) {
        this.sessiontime = sessiontime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isIsmobile() {
        return ismobile;
    }

    public void setIsmobile(boolean ismobile) {
        this.ismobile = ismobile;
    }

    public UserEntity getUserEntity() {
        // Builds a new UserEntity on each call from the current values, so a later setter call
        // doesn't reach a UserEntity made earlier; the argument order matches the UserEntity
        // constructor.
        return new UserEntity(uid, account, password, istemp, sessionid, sessiontime, lastLoginTime);
    }
}
