package com.zenvovel.asdk.functionsdk.framework.function.login.entity;

/**
 * 社交登录功能-社交登录 返回信息（SocialLoginListener.onSuccess 的参数）
 */
public class SocialLoginResult {
}
