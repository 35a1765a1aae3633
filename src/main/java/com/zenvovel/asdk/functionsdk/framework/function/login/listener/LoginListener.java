package com.zenvovel.asdk.functionsdk.framework.function.login.listener;

import com.zenvovel.asdk.functionsdk.framework.function.login.entity.LoginResponse;

/**
 * type comes first in both callbacks; errorCode follows it in onFail.
 */
public interface LoginListener {

    /**
     * 登录成功的回调
     *
     * @param loginResponse 数据实体
     */
    void onSuccess(int type,LoginResponse loginResponse);


    /**
     * 登录失败的回调
     *
     * @param errorCode 错误码
     * @param msg    错误信息
     */
    void onFail(int type, int errorCode, String msg);


}
