/*
 * Achievement-unlock event whose type and name are both game_achievement_unlock; role data comes
 * from RoleEvent, and the unlock id and type are set through the two write-only setters.
 */
package com.zenvovel.asdk.track.entity.inner;

/**
 * Description: 成就解锁
 */
public class AchievementUnlockEvent extends RoleEvent {
    /**
     * 解锁id
     */
    private String g_unlock_id;
    /**
     * 解锁类型
     */
    private String g_unlock_type;

    public AchievementUnlockEvent() {
        super("game_achievement_unlock", "game_achievement_unlock");
    }

    public void setG_unlock_id(String g_unlock_id) {
        this.g_unlock_id = g_unlock_id;
    }

    public void setG_unlock_type(String g_unlock_type) {
        this.g_unlock_type = g_unlock_type;
    }
}
