/*
 * Collects an achievement-unlock report. The role is fixed at construction, while unlock id,
 * unlock type and free-form custom parameters are set afterwards. The two unlock fields have
 * counterparts in AchievementUnlockEvent.
 */
package com.zenvovel.asdk.track.entity.game;

import java.util.Map;

/**
 * 成就解锁
 */
public class AchievementUnlocked {
    private RoleInfo roleInfo;
    //解锁id
    private String unlockId;
    //解锁类型
    private String unlockType;
    //自定义参数
    private Map<String, Object> userDefinedParams;

    /**
     * The role has no setter, so it must be supplied here; a null role is stored as given.
     */
    public AchievementUnlocked(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public String getUnlockId() {
        return unlockId;
    }

    public void setUnlockId(String unlockId) {
        this.unlockId = unlockId;
    }

    public String getUnlockType() {
        return unlockType;
    }

    public void setUnlockType(String unlockType) {
        this.unlockType = unlockType;
    }

    public Map<String, Object> getUserDefinedParams() {
        return userDefinedParams;
    }

    public void setUserDefinedParams(Map<String, Object> userDefinedParams) {
        this.userDefinedParams = userDefinedParams;
    }
}
