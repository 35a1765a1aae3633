package com.zenvovel.asdk.functionsdk.framework.function.login.entity;

/**
 * 登录 返回信息（LoginListener.onSuccess 的参数）
 */
public class LoginResponse {
}
