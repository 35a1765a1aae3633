/*
 * A game role event for a finished tutorial step, with type and name "game_tutorial_completed";
 * the completion id and sub-id are set apart from the merged role fields.
 */
package com.zenvovel.asdk.track.entity.inner;

/**
 * Description: 新手引导完成
 */
public class TutorialCompletedEvent extends RoleEvent {
    /**
     * 完成id
     */
    private String g_comp_id;
    /**
     * 完成子id
     */
    private String g_comp_s_id;

    public TutorialCompletedEvent() {
        super("game_tutorial_completed", "game_tutorial_completed");
    }

    public void setG_comp_id(String g_comp_id) {
        this.g_comp_id = g_comp_id;
    }

    public void setG_comp_s_id(String g_comp_s_id) {
        this.g_comp_s_id = g_comp_s_id;
    }
}
