/*
 * Value holder built once per login. Its fields are public, so they can be changed after
 * construction, and the getters simply return them.
 */
package com.wx.platform.model;

/**
 * The logged-in user handed to the game. data is the JSON text of the login's ids (uid, userName,
 * sessionid).
 */
public class WXUser {

    public String uid;
    public String sessionId;
    public String data;

    public WXUser(String uid, String sessionId, String data) {
        this.uid = uid;
        this.sessionId = sessionId;
        this.data = data;
    }

    public String getUid() {
        return uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getData() {
        return data;
    }
}
