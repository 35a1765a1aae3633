package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

/**
 * 盒子功能-游戏盒子 请求信息
 *
 */
public class ZenvovelGameBoxInfo extends BaseGameBoxInfo {


}
