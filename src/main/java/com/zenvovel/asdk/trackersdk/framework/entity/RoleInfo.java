/*
 * A mutable bag of role attributes that the game sets field by field. Every field is a String with
 * a plain getter and setter, the numeric ones included. Nothing is validated on set, so a
 * non-numeric level or balance only shows up wherever the strings are later parsed. Fields never
 * set stay null.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

/**
 * 游戏角色信息（由游戏填写）。数值类字段也以字符串传入，上报时再解析为数字
 */
public class RoleInfo {
    //用户id
    private String userId;
    //用户名
    private String userName;
    //角色id
    private String roleId;
    //角色名
    private String roleName;
    //区服id
    private String serverId;
    //区服名
    private String serverName;
    //角色等级
    private String roleLevel;
    //vip等级
    private String vipLevel;
    //角色战力
    private String rolePower;
    //余额1
    private String balance1;
    //余额2
    private String balance2;
    //余额3
    private String balance3;
    //余额4
    private String balance4;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    /**
     * Stores the text exactly as given, e.g. "12" for level 12; AppActivity passes the script's
     * level string straight through here.
     */
    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    /**
     * The field is named vipLevel here, not roleVipLevel as on the event side.
     */
    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getRolePower() {
        return rolePower;
    }

    /**
     * Power is plain text here, so a value such as "3000000000", too large for an int, is stored
     * without loss because nothing is parsed.
     */
    public void setRolePower(String rolePower) {
        this.rolePower = rolePower;
    }

    public String getBalance1() {
        return balance1;
    }

    /**
     * The four balances are independent slots; this class gives none of them a fixed meaning.
     */
    public void setBalance1(String balance1) {
        this.balance1 = balance1;
    }

    public String getBalance2() {
        return balance2;
    }

    public void setBalance2(String balance2) {
        this.balance2 = balance2;
    }

    public String getBalance3() {
        return balance3;
    }

    public void setBalance3(String balance3) {
        this.balance3 = balance3;
    }

    public String getBalance4() {
        return balance4;
    }

    public void setBalance4(String balance4) {
        this.balance4 = balance4;
    }
}
