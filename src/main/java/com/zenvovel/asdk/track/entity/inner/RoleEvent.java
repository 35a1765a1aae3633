/*
 * A game-sourced event that carries the SDK uid and the game role's fields, each with a g_ prefix.
 * The constructor hands type and name to BaseEvent and marks the source as game. mergeRole then
 * copies every role field from a RoleInfo in one pass, so the event holds a single snapshot of the
 * role.
 */
package com.zenvovel.asdk.track.entity.inner;

import com.zenvovel.asdk.track.entity.game.RoleInfo;

/**
 * Description: 游戏角色事件，角色字段以 g_ 开头（uid 为 sdk 用户id）
 */
public class RoleEvent extends BaseEvent {
    /**
     * sdk 用户唯一id
     */
    private String uid;
    /**
     * 游戏用户id
     */
    private String g_user_id;
    /**
     * 游戏用户名
     */
    private String g_username;
    /**
     * 角色id
     */
    private String g_role_id;
    /**
     * 角色名
     */
    private String g_role_name;
    /**
     * 区服id
     */
    private String g_server_id;
    /**
     * 区服名
     */
    private String g_server_name;
    /**
     * 角色等级
     */
    private Integer g_role_level;
    /**
     * 角色vip等级
     */
    private Integer g_role_vip_level;
    /**
     * 角色战力
     */
    private Long g_role_power;
    /**
     * 余额1-4
     */
    private Long g_balance1;
    private Long g_balance2;
    private Long g_balance3;
    private Long g_balance4;

    public RoleEvent(String event_type, String event_name) {
        super(event_type, event_name);
        setEvent_source(EVENT_SOURCE_GAME);
    }

    /**
     * A null roleInfo (e.g. an ad event) leaves the role fields empty.
     */
    public void mergeRole(RoleInfo roleInfo) {
        // Returning early keeps any values from an earlier merge rather than clearing them, so
        // merging null after a real role leaves that role in place.
        if (roleInfo == null) {
            return;
        }
        // Each field is overwritten with whatever the getter returns, nulls included, so a second
        // merge replaces the first instead of filling gaps.
        this.uid = roleInfo.getUid();
        this.g_user_id = roleInfo.getUserId();
        this.g_username = roleInfo.getUsername();
        this.g_role_id = roleInfo.getRoleId();
        this.g_role_name = roleInfo.getRoleName();
        this.g_server_id = roleInfo.getServerId();
        this.g_server_name = roleInfo.getServerName();
        this.g_role_level = roleInfo.getRoleLevel();
        this.g_role_vip_level = roleInfo.getRoleVipLevel();
        this.g_role_power = roleInfo.getRolePower();
        this.g_balance1 = roleInfo.getBalance1();
        this.g_balance2 = roleInfo.getBalance2();
        this.g_balance3 = roleInfo.getBalance3();
        this.g_balance4 = roleInfo.getBalance4();
    }
}
