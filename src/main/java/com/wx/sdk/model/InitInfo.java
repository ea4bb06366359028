/*
 * Mutable holder of four text values, filled through setters and then handed on. Each getter
 * returns exactly the last value set, with no checks, so a null or empty value passes through
 * unchanged. An unset field reads as null.
 */
package com.wx.sdk.model;

/**
 * Game identity handed to the account SDK at init: site and key sign every request.
 */
public class InitInfo {
    private String site;
    private String key;
    private String aid;
    private String channelId;

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
