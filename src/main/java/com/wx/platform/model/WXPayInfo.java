/*
 * Mutable bean describing one purchase, handed to IChannel.pay. Fields are public and also
 * reachable through getters and setters, and no value is checked anywhere in this class.
 */
package com.wx.platform.model;

/**
 * What the game pays for. price is in cents (600 = 6.00).
 */
public class WXPayInfo {

    /**
     * 游戏订单号
     */
    public String orderId;
    /**
     * 价格，单位分
     */
    public int price;
    /**
     * 商品ID
     */
    public String productId;
    /**
     * 商品名称
     */
    public String productName;
    /**
     * 商品描述
     */
    public String productDesc;
    /**
     * 角色Id
     */
    public String roleId;
    /**
     * 角色名称
     */
    public String roleName;
    /**
     * 角色等级
     */
    public String roleLevel;
    /**
     * 区服ID
     */
    public String serverId;
    /**
     * 透传参数
     */
    public String extraInfo;
    /**
     * 兑换比例
     */
    public int ratio;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Stored as given, with no check for null, empty or repeated ids.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Whole cents with no rounding here: 0.99 must be set as 99 and 30.00 as 3000. An int tops out
     * at 2147483647 cents.
     */
    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /**
     * Kept as an opaque string; this class never reads or alters it.
     */
    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Both ratio and price default to 0 when never set, since they are int fields.
     */
    public int getRatio() {
        return ratio;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }
}
