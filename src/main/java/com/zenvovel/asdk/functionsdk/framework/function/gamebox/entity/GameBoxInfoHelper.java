/*
 * Picks the game box request type from the box channel cached in FunctionCacheHelper; each call
 * returns a fresh instance whose initializers capture the current cached values.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

public class GameBoxInfoHelper {

    //:zenvovel(默认)
    public static final int BOX_CHANNEL_ZENVOVEL = 1;
    //:鱼玩
    public static final int BOX_CHANNEL_YU_WAN = 2;

    /**
     * 动态生成 游戏盒子 请求信息
     *
     * @return 对应渠道的请求信息,未知渠道返回null
     */
    public static BaseGameBoxInfo getGameBoxInfo() {
        BaseGameBoxInfo baseGameBoxInfo = null;
        int boxChannel = FunctionCacheHelper.getInstance().getBoxChannel();
        // Channel 1 yields ZenvovelGameBoxInfo and 2 yields YuWanGameBoxInfo; any other value,
        // such as 0, leaves the result null, so callers must check for null.
        switch (boxChannel) {
            case BOX_CHANNEL_ZENVOVEL:
                baseGameBoxInfo = new ZenvovelGameBoxInfo();
                break;
            case BOX_CHANNEL_YU_WAN:
                baseGameBoxInfo = new YuWanGameBoxInfo();
                break;
            default:
                break;

        }
        return baseGameBoxInfo;
    }


}
