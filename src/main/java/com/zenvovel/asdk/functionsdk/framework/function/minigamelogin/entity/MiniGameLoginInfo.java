/*
 * Request body for the mini-game login. Its instance initializer fills every field at
 * construction, drawing on the core cache, app parameters, the function cache and device info. The
 * class declares no setters.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity;

import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.core.common.AppParamsHelper;
import com.zenvovel.asdk.core.common.CoreCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;

/**
 * 用户登录 请求信息
 */
public class MiniGameLoginInfo {

    private String init_token;
    private int app_id;
    private int sub_app_id;
    private String player_id;
    private String device_id;
    private String device_oaid;

    {
        init_token = CoreCacheHelper.getInstance().getInit_token();
        app_id = AppParamsHelper.getInstance().getAppId();
        sub_app_id = AppParamsHelper.getInstance().getSubAppId();
        player_id = FunctionCacheHelper.getInstance().getPlayerId();
        device_id = AppMsgHelper.getInstance().getDeviceId();
        // Unlike YuWanGameBoxInfo, this stores the OAID as read, with no fallback to the device ID
        // when it is empty.
        device_oaid = AppMsgHelper.getInstance().getOaid();
    }
}
