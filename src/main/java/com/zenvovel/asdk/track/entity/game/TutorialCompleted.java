/*
 * Collects a tutorial-completion report. The role is fixed at construction, while the completion
 * id, sub-id and custom parameters are set later. Each of those three stays null if never set.
 */
package com.zenvovel.asdk.track.entity.game;

import java.util.Map;

/**
 * 新手引导完成
 */
public class TutorialCompleted {
    private RoleInfo roleInfo;
    //完成id
    private String completedId;
    //完成子id
    private String completedSubId;
    //自定义参数
    private Map<String, Object> userDefinedParams;

    /**
     * No setter exists for the role, so this is its only source; a null role is stored as given.
     */
    public TutorialCompleted(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public String getCompletedId() {
        return completedId;
    }

    public void setCompletedId(String completedId) {
        this.completedId = completedId;
    }

    public String getCompletedSubId() {
        return completedSubId;
    }

    public void setCompletedSubId(String completedSubId) {
        this.completedSubId = completedSubId;
    }

    public Map<String, Object> getUserDefinedParams() {
        return userDefinedParams;
    }

    public void setUserDefinedParams(Map<String, Object> userDefinedParams) {
        this.userDefinedParams = userDefinedParams;
    }
}
