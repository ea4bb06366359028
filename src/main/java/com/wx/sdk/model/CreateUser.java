/*
 * Read-only holder of an account's credentials, session, id card, channel identity and two binding
 * switches. It has no setters, so every value comes from whatever fills the object outside this
 * class. bind_open and bind_open_force are separate flags; nothing here ties one to the other.
 */
package com.wx.sdk.model;

/**
 * An account created for a channel user.
 */
public class CreateUser {
    private String username;
    private String password;
    private String uid;
    private String sessionid;
    private String idcard;
    private String channelUserName;
    private String channelid;
    private String channelname;
    private boolean bind_open;
    private boolean bind_open_force;
    /**
     * Stays null when nothing fills it, so read getInfant with a null check.
     */
    private Infant infant;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getChannelUserName() {
        return channelUserName;
    }

    public String getChannelid() {
        return channelid;
    }

    public String getChannelname() {
        return channelname;
    }

    public boolean isBind_open() {
        return bind_open;
    }

    public boolean isBind_open_force() {
        return bind_open_force;
    }

    public Infant getInfant() {
        return infant;
    }
}
