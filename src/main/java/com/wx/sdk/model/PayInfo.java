/*
 * Mutable order record filled field by field through setters. Every value is text and none is
 * checked, so null or empty values pass straight through to whoever reads them. productName has a
 * setter but no getter, so inside this class it is only written.
 */
package com.wx.sdk.model;

/**
 * One purchase: the game's order id, the amount and the role that pays.
 */
public class PayInfo {
    private String order;
    /**
     * Kept as text; nothing here parses it or rejects empty, zero or negative amounts.
     */
    private String money;
    private String productName;
    private String roleid;
    private String rolename;
    private String serverid;
    private String waresid;

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Write-only here: no getter reads productName back.
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getRolename() {
        return rolename;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getWaresid() {
        return waresid;
    }

    public void setWaresid(String waresid) {
        this.waresid = waresid;
    }
}
