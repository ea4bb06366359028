/*
 * Read-only values with no setters; an absent int reads as 0 and an absent text as null, so a
 * missing ltime reads the same as the class comment's 0 for none.
 */
package com.wx.sdk.model;

/**
 * Anti-addiction limits of a minor: ltime seconds of play left (0 = none), a reminder msg
 * after ntime seconds, and a notice to show at login.
 */
public class Infant {
    private int ltime;
    private int ntime;
    private String nmsg;
    private String msg;
    private String notice;

    public int getLtime() {
        return ltime;
    }

    public int getNtime() {
        return ntime;
    }

    public String getNmsg() {
        return nmsg;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotice() {
        return notice;
    }
}
