/*
 * Describes a game resource change, with event type and name both fixed to "game_item_change" and
 * the role fields taken from RoleEvent. mergeChange copies a ResourceChange into the operation
 * fields and stores its cost and gain lists as JSON strings.
 */
package com.zenvovel.asdk.track.entity.inner;

import com.zenvovel.asdk.track.common.JsonHelper;
import com.zenvovel.asdk.track.entity.game.ResourceChange;

/**
 * Description: 数值变动
 */
public class ResourceChangeEvent extends RoleEvent {
    /**
     * 成本
     */
    private String g_cost;
    /**
     * 获得
     */
    private String g_gain;
    /**
     * 操作类型
     */
    private Integer g_op_type;
    /**
     * 自定义操作
     */
    private Integer g_op_defined;

    public ResourceChangeEvent() {
        super("game_item_change", "game_item_change");
    }

    /**
     * The two operation fields are always overwritten, even with null. The cost and gain strings
     * are replaced only when the matching list is non-null and non-empty, so merging a second
     * change with an empty cost list keeps the g_cost from the first merge.
     */
    public void mergeChange(ResourceChange resourceChange) {
        this.g_op_type = resourceChange.getOpType();
        this.g_op_defined = resourceChange.getOpDefined();
        if (null != resourceChange.getCosts() && !resourceChange.getCosts().isEmpty()) {
            this.g_cost = JsonHelper.toJson(resourceChange.getCosts());
        }
        if (null != resourceChange.getGains() && !resourceChange.getGains().isEmpty()) {
            this.g_gain = JsonHelper.toJson(resourceChange.getGains());
        }
    }

    public String getG_cost() {
        return g_cost;
    }

    public void setG_cost(String g_cost) {
        this.g_cost = g_cost;
    }

    public String getG_gain() {
        return g_gain;
    }

    public void setG_gain(String g_gain) {
        this.g_gain = g_gain;
    }

    public Integer getG_op_type() {
        return g_op_type;
    }

    public void setG_op_type(Integer g_op_type) {
        this.g_op_type = g_op_type;
    }

    public Integer getG_op_defined() {
        return g_op_defined;
    }

    public void setG_op_defined(Integer g_op_defined) {
        this.g_op_defined = g_op_defined;
    }
}
