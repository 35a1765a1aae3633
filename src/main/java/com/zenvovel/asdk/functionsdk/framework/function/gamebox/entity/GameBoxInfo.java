package com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity;

/**
 * 游戏盒子 请求信息
 */
public class GameBoxInfo {


}
