/*
 * A mutable carrier that a game fills in for one tracking call: event type and name, the role, and
 * a free-form parameter map. Nothing is checked or copied. The getters return the stored
 * references, so a map changed after setEventParams is seen by later reads.
 */
package com.zenvovel.asdk.trackersdk.framework.entity;

import java.util.Map;

/**
 * 游戏埋点数据：事件类型与名称、角色信息、事件参数。
 * 事件参数的 key 见 AEventParamKey（支付类为下划线风格，其余为驼峰风格）；costs / gains 为
 * List&lt;ResourceInfo&gt;。类型与名称只有自定义事件（onEvent）使用，可取 AEventType 中的值。
 */
public class EventData {
    //事件类型
    private String eventType;
    //事件名称
    private String eventName;
    //角色信息
    private RoleInfo roleInfo;
    //事件参数
    private Map<String, Object> eventParams;

    public EventData() {
    }

    /**
     * Sets only type and name; role and params stay null until their setters run.
     */
    public EventData(String eventType, String eventName) {
        this.eventType = eventType;
        this.eventName = eventName;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public Map<String, Object> getEventParams() {
        return eventParams;
    }

    public void setEventParams(Map<String, Object> eventParams) {
        this.eventParams = eventParams;
    }
}
