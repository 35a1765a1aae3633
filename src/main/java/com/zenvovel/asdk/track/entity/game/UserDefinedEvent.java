/*
 * Describes a custom event whose type and name are fixed at construction. Unlike the other report
 * beans, the role is optional and is set later through a setter, along with the custom parameters.
 */
package com.zenvovel.asdk.track.entity.game;

import java.util.Map;

/**
 * 自定义事件：类型与名称由调用方给出，角色可为空（如广告事件）
 */
public class UserDefinedEvent {
    private String eventType;
    private String eventName;
    private RoleInfo roleInfo;
    //自定义参数
    private Map<String, Object> userDefinedParams;

    public UserDefinedEvent(String eventType, String eventName) {
        this.eventType = eventType;
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    /**
     * Stays null if never called.
     */
    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public Map<String, Object> getUserDefinedParams() {
        return userDefinedParams;
    }

    public void setUserDefinedParams(Map<String, Object> userDefinedParams) {
        this.userDefinedParams = userDefinedParams;
    }
}
