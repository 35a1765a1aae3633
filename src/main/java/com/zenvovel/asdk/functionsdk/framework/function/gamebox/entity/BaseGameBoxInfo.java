/*
 * Holds the request fields that every game box request shares. An instance initializer fills the
 * box channel and token from FunctionCacheHelper and sets the platform to 1. Each new instance,
 * subclass instances included, therefore reflects the cache at the moment it is built.
 */
package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

/**
 * 盒子功能-游戏盒子 请求信息
 */
public class BaseGameBoxInfo {
    private int box_channel;
    private int os_platform;
    private String token;

    public int getBox_channel() {
        return box_channel;
    }

    public void setBox_channel(int box_channel) {
        this.box_channel = box_channel;
    }

    public int getOs_platform() {
        return os_platform;
    }

    public void setOs_platform(int os_platform) {
        this.os_platform = os_platform;
    }

    {
        box_channel = FunctionCacheHelper.getInstance().getBoxChannel();
        // Set to 1 for every new instance; the setter can replace it afterwards.
        os_platform = 1;//Android
        token = FunctionCacheHelper.getInstance().getToken();
    }

    @Override
    public String toString() {
        return "BaseRecommendListInfo{" +
                ", box_channel=" + box_channel +
                ", os_platform=" + os_platform +
                "token=" + token +
                '}';
    }
}
