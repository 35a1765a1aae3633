package com.zenvovel.asdk.functionsdk.framework.function.share.listener;

/**
 * 分享监听
 */
public interface ShareListener {

    /**
     * 分享成功回调
     * @param shareScene 分享场景
     */
    void onSuccess(int shareScene);

    /**
     * 分享失败回调
     * @param shareScene 分享场景
     * @param errorCode 错误码
     * @param errorMsg 错误信息
     */
    void onFail(int shareScene,int errorCode, String errorMsg);

}
