/*
 * Holds role and session details in public, mutable fields. Every value is a String except typeId,
 * an int meant to hold one of the four TYPEID constants. Fields can be set directly or through the
 * getters and setters, and nothing here validates or converts them. toString renders every field
 * for logging.
 */
package com.wx.platform.model;

/**
 * The getters and setters add no logic, so writing a public field directly gives the same result.
 */
public class SubmitData {
    /**
     * 角色登录
     */
    public static final int TYPEID_ENTER_SERVER = 0;
    /**
     * 创建角色
     */
    public static final int TYPEID_CREATE_ROLE = 1;
    /**
     * 角色升级
     */
    public static final int TYPEID_LEVELUP = 2;
    /**
     * 角色退出
     */
    public static final int TYPEID_LOGOUT = 3;
    /**
     * 区服ID
     */
    public String zoneId;
    /**
     * 区服名称
     */
    public String zoneName;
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
     * 游戏货币余额
     */
    public String balance;
    /**
     * vip等级
     */
    public String vip;
    /**
     * 工会或家族名称
     */
    public String partyName;
    /**
     * 角色创建时间
     */
    public String createRoleTime;
    /**
     * sdk用户在游戏方的唯一标识（登录时保存的用户信息UID）
     */
    public String sdkUid;
    /**
     * 用户在SDK方的用户名（登录时保存的用户信息用户名）
     */
    public String sdkName;
    /**
     * 在线时长
     */
    public String onLineTime;
    //  角色操作类型0角色登陆，1创建角色，2角色升级，3角色登出
    public int typeId;


    /**
     * Leaves every String null and typeId 0, and 0 equals TYPEID_ENTER_SERVER, so an object whose
     * type was never set reads as a role login.
     */
    public SubmitData() {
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

    /**
     * Level is kept as text, so "10" and "ten" are both accepted unchanged.
     */
    public String getRoleLevel() {

        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getCreateRoleTime() {
        return createRoleTime;
    }

    /**
     * The creation time is stored as given; no format or unit is imposed here.
     */
    public void setCreateRoleTime(String createRoleTime) {
        this.createRoleTime = createRoleTime;
    }

    public String getSdkUid() {
        return sdkUid;
    }

    public void setSdkUid(String sdkUid) {
        this.sdkUid = sdkUid;
    }

    public String getSdkName() {
        return sdkName;
    }

    public void setSdkName(String sdkName) {
        this.sdkName = sdkName;
    }

    public String getOnLineTime() {
        return onLineTime;
    }

    /**
     * Online time is kept as text, with no unit or numeric check.
     */
    public void setOnLineTime(String onLineTime) {
        this.onLineTime = onLineTime;
    }

    @Override
    public String toString() {
        // Unset fields print as "null". The output includes sdkUid and sdkName, so logging it
        // exposes those identifiers.
        return "SubmitData [roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", zoneId=" + zoneId + ", zoneName=" + zoneName + ", balance=" + balance + ", vip=" + vip + ", partyName=" + partyName + ", createRoleTime=" + createRoleTime + ", sdkUid=" + sdkUid + ", sdkName=" + sdkName + ", onLineTime=" + onLineTime + ", typeId=" + typeId + "]";
    }


    /**
     * Any int is accepted; a value outside 0 to 3 is stored as is.
     */
    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }
}
