/*
 * String identifiers for built-in game events, each paired with a _NAME constant. In all eight
 * pairs the two constants hold the same string, so using one in place of the other changes nothing
 * until one of the values is edited.
 */
package com.zenvovel.asdk.trackersdk.framework.common;

public class AEventType {

    /**
     * 游戏注册
     */
    public static final String GAME_REGISTER = "game_register";
    /**
     * Equal to GAME_REGISTER; the pair differs only if one of the two values is edited.
     */
    public static final String GAME_REGISTER_NAME = "game_register";

    /**
     * 进入游戏
     */
    public static final String ENTER_GAME = "enter_game";
    public static final String ENTER_GAME_NAME = "enter_game";

    /**
     * 角色等级提升
     */
    public static final String ROLE_LEVEL_UP = "role_level_up";
    public static final String ROLE_LEVEL_UP_NAME = "role_level_up";

    /**
     * 新手教程完成
     */
    public static final String TUTORIAL_COMPLETED = "tutorial_completed";
    public static final String TUTORIAL_COMPLETED_NAME = "tutorial_completed";

    /**
     * 成就解锁
     */
    public static final String ACHIEVEMENT_UNLOCK = "achievement_unlock";
    public static final String ACHIEVEMENT_UNLOCK_NAME = "achievement_unlock";

    /**
     * 支付请求
     */
    public static final String PAY_REQUEST = "pay_request";
    public static final String PAY_REQUEST_NAME = "pay_request";

    /**
     * 支付成功
     */
    public static final String PAY_SUCCESS = "pay_success";
    public static final String PAY_SUCCESS_NAME = "pay_success";

    /**
     * 资源变更
     */
    public static final String RESOURCE_CHANGE = "resource_change";
    public static final String RESOURCE_CHANGE_NAME = "resource_change";
}
