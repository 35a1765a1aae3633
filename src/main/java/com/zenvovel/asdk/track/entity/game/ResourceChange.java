/*
 * Describes a resource change for reporting. The role is fixed at construction. The lists of
 * consumed and gained Resource entries, the operation type, the custom operation type and the
 * custom parameters are set afterwards.
 */
package com.zenvovel.asdk.track.entity.game;

import java.util.List;
import java.util.Map;

/**
 * 游戏物品变更
 */
public class ResourceChange {
    private RoleInfo roleInfo;
    //消耗
    private List<Resource> costs;
    //增加
    private List<Resource> gains;
    //操作类型
    private Integer opType;
    //自定义操作类型
    private Integer opDefined;
    //自定义参数
    private Map<String, Object> userDefinedParams;

    /**
     * No setter exists for the role, so this is its only source.
     */
    public ResourceChange(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public List<Resource> getCosts() {
        return costs;
    }

    /**
     * The caller's list is stored as the same object, so later changes to it show up here.
     */
    public void setCosts(List<Resource> costs) {
        this.costs = costs;
    }

    public List<Resource> getGains() {
        return gains;
    }

    public void setGains(List<Resource> gains) {
        this.gains = gains;
    }

    /**
     * Boxed, so an unset operation type stays null.
     */
    public Integer getOpType() {
        return opType;
    }

    public void setOpType(Integer opType) {
        this.opType = opType;
    }

    public Integer getOpDefined() {
        return opDefined;
    }

    public void setOpDefined(Integer opDefined) {
        this.opDefined = opDefined;
    }

    public Map<String, Object> getUserDefinedParams() {
        return userDefinedParams;
    }

    public void setUserDefinedParams(Map<String, Object> userDefinedParams) {
        this.userDefinedParams = userDefinedParams;
    }
}
