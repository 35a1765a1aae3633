/*
 * State strings that mark where a bind request came from; they can serve as listener keys.
 */
package com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity;

public interface BindAccountState {
    /*游戏方自己去调用去绑定账号*/
    String GAME_BIND_ACCOUNT = "game_bind_account";

    /*SDK调用，弹出绑定渠道选择框*/
    String SDK_BIND_ACCOUNT = "sdk_bind_account";
}
