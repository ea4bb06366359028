/*
 * Plain bean for one offered pay type. Its fields are public, so the accessors and direct access
 * always see the same values.
 */
package com.wx.platform.model;

/**
 * One pay type an order offers: its code ("6" is the channel's own pay) and its label.
 */
public class PMDetail {

    public String paytype;
    public String desc;

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
