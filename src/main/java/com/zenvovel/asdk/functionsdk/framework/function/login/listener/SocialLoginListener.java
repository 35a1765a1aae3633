package com.zenvovel.asdk.functionsdk.framework.function.login.listener;

import com.zenvovel.asdk.functionsdk.framework.function.login.entity.SocialLoginResult;

/**
 * 社交登录 回调
 */
public interface SocialLoginListener {


    /**
     * 获取成功的回调
     */
    void onSuccess(SocialLoginResult resultData);

    /**
     * 获取失败的回调
     *
     * @param errorCode 错误码
     * @param msg        错误信息
     */
    void onFail(int errorCode, String msg);

}
