/*
 * Holds role data for tracking reports: account ids and name, role, server, level, VIP level,
 * power, four balances and custom parameters. Each field has a plain getter and setter with no
 * validation. Numeric fields are boxed, so an unset value stays null and can be told apart from 0.
 */
package com.zenvovel.asdk.track.entity.game;

import java.util.Map;

/**
 * 游戏角色信息（上报用），由 TrackerInfoUtils 从框架的 RoleInfo 转换而来
 */
public class RoleInfo {
    //sdk 用户唯一id
    private String uid;
    //游戏用户id
    private String userId;
    //游戏用户名
    private String username;
    //角色id
    private String roleId;
    //角色名
    private String roleName;
    //区服id
    private String serverId;
    //区服名
    private String serverName;
    //角色等级
    private Integer roleLevel;
    //角色vip等级
    private Integer roleVipLevel;
    //角色战力
    private Long rolePower;
    //余额1-4
    private Long balance1;
    /**
     * balance2 to balance4 follow the same pattern as balance1 and are set independently of it.
     */
    private Long balance2;
    private Long balance3;
    private Long balance4;
    //自定义参数
    private Map<String, Object> userDefinedParams;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public Integer getRoleLevel() {
        return roleLevel;
    }

    /**
     * The level fields are Integer, while power and the balances are Long.
     */
    public void setRoleLevel(Integer roleLevel) {
        this.roleLevel = roleLevel;
    }

    public Integer getRoleVipLevel() {
        return roleVipLevel;
    }

    public void setRoleVipLevel(Integer roleVipLevel) {
        this.roleVipLevel = roleVipLevel;
    }

    public Long getRolePower() {
        return rolePower;
    }

    /**
     * Long, so values past the int range, such as 3000000000, fit.
     */
    public void setRolePower(Long rolePower) {
        this.rolePower = rolePower;
    }

    public Long getBalance1() {
        return balance1;
    }

    /**
     * Stored as given; a null clears any earlier balance.
     */
    public void setBalance1(Long balance1) {
        this.balance1 = balance1;
    }

    public Long getBalance2() {
        return balance2;
    }

    public void setBalance2(Long balance2) {
        this.balance2 = balance2;
    }

    public Long getBalance3() {
        return balance3;
    }

    public void setBalance3(Long balance3) {
        this.balance3 = balance3;
    }

    public Long getBalance4() {
        return balance4;
    }

    public void setBalance4(Long balance4) {
        this.balance4 = balance4;
    }

    public Map<String, Object> getUserDefinedParams() {
        return userDefinedParams;
    }

    public void setUserDefinedParams(Map<String, Object> userDefinedParams) {
        // The caller's map is stored as the same object, so later changes to it show up here.
        this.userDefinedParams = userDefinedParams;
    }
}
