/*
 * Static entry points the game calls for player id, recommendations, account binding, withdrawal
 * and sharing; each forwards its arguments unchanged to the FunctionPluginManager singleton.
 */
package com.zenvovel.asdk.minigame;

import android.app.Activity;

import com.zenvovel.asdk.functionsdk.framework.FunctionPluginManager;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;

public class MiniGameFunction {

    /**
     * 设置玩家用户id
     * @param userId
     */
    public static void setPlayerId(String userId){
        FunctionPluginManager.getInstance().setPlayerId(userId);
    }

    /**
     * 显示推荐列表
     * @param activity
     */
    public static void showRecommendationList(Activity activity){
        FunctionPluginManager.getInstance().showGameBox(activity);
    }

    /**
     * 绑定账号
     * @param activity
     * @param bindAccountScene 绑定场景
     */
    public static void bindAccount(Activity activity,int bindAccountScene){
        // Uses the same fixed key, "game_bind_account", as setBindAccountListener below, so a
        // change to one string has to be made in both places.
        FunctionPluginManager.getInstance().bindAccount(activity,bindAccountScene,"game_bind_account");
    }

    /**
     * 设置绑定账号监听
     */
    public static void setBindAccountListener(BindAccountListener bindAccountListener){
        // Registers the listener under the fixed key that bindAccount passes.
        FunctionPluginManager.getInstance().setBindAccountListener("game_bind_account",bindAccountListener);
    }

    /**
     * 提现
     * @param activity
     */
    public static void withdrawal(Activity activity){
        FunctionPluginManager.getInstance().withdrawal(activity);
    }

    /**
     * 分享
     * @param activity
     * @param shareInfo 分享信息
     */
    public static void share(Activity activity, ShareInfo shareInfo){
        FunctionPluginManager.getInstance().share(activity,shareInfo);
    }

}
