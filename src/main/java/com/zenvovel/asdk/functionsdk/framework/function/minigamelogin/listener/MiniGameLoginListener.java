package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.listener;

import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;

/**
 * 小游戏登录 用户登录 联网请求接口 父类
 */
public interface MiniGameLoginListener {


    /**
     * 登录 成功的回调
     */
    void onSuccess(MiniGameLoginResult miniGameLoginResult);

    /**
     * 登录 失败的回调
     *
     * @param reasonCode 错误码
     * @param msg        错误信息
     */
    void onFail(int reasonCode, String msg);


}
