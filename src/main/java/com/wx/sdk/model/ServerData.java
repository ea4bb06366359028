/*
 * Reply holder that turns into the stored account form: getUserInfo copies every field except
 * infant into a new UserInfo, and getUserEntity narrows that further to a UserEntity. account,
 * password and ismobile have setters, so they can be changed before converting. Each call builds
 * new objects and nothing is cached.
 */
package com.wx.sdk.model;

/**
 * Reply of a login, registration or binding: the account, its session and its limits.
 */
public class ServerData {
    private String uid;
    private String account;
    private String password;
    private String istemp;
    private String sessionid;
    private String sessiontime;
    private String idcard;
    private boolean remind;
    private boolean ismobile;
    private Infant infant;

    public String getUid() {
        return uid;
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

    public String getIdcard() {
        return idcard;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setIsmobile(boolean ismobile) {
        this.ismobile = ismobile;
    }

    public Infant getInfant() {
        return infant;
    }

    /** The account as it is stored, with the values set on this reply. */
    public UserInfo getUserInfo() {
        // The new UserInfo keeps id at 0 and lastLoginTime at null, since this reply carries
        // neither.
        UserInfo info = new UserInfo();
        info.setUid(uid);
        info.setAccount(account);
        info.setPassword(password);
        info.setIstemp(istemp);
        info.setSessionid(sessionid);
        info.setSessiontime(sessiontime);
        info.setIdcard(idcard);
        info.setRemind(remind);
        info.setIsmobile(ismobile);
        return info;
    }

    public UserEntity getUserEntity() {
        // Goes through getUserInfo, so idcard, remind and ismobile are dropped because UserEntity
        // has no fields for them.
        return getUserInfo().getUserEntity();
    }
}
