/*
 * Process-wide singleton that holds the player id and three cached results: mini-game login,
 * mini-game config and game box lookup. Each save method copies the fields of a result object and
 * sets a matching success flag. setPlayerId wipes the login and game box data, so none of it
 * carries over to the new id, while config data survives until clear resets every field.
 */
package com.zenvovel.asdk.functionsdk.framework.common;

import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.entity.GameBoxResult;
import com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity.MiniGameLoginResult;

import java.util.ArrayList;
import java.util.Map;

public class FunctionCacheHelper {
    /**
     * "0" marks an unset id for both playerId and userId; isDefaultPlayerId and isUserIdSuc
     * compare against it.
     */
    private static final String DEFAULT_PLAYER_ID = "0";
    private String playerId = DEFAULT_PLAYER_ID;

    private boolean miniGameLoginSuc = false;
    private String userId = "0";
    private boolean isRegister;
    private String token;

    private boolean miniGameConfigSuc;
    private boolean showBox;
    private boolean showWithdraw;
    private int boxChannel;
    private String withdrawUrl;
    private ArrayList<Map<String, Object>> social_config;

    private boolean gameBoxSuc;
    private String gameBoxUrl;

    private FunctionCacheHelper() {
    }

    public static FunctionCacheHelper getInstance() {
        return FunctionCacheHelperHolder.instance;
    }

    /**
     * Clears before assigning, so even setting the same id again resets the login and game box
     * flags to false.
     */
    public void setPlayerId(String playerId) {
        LogUtils.d("playerId:" + playerId);
        clearMiniGameLoginData();
        clearGameBoxData();
        this.playerId = playerId;
    }


    /**
     * Sets miniGameLoginSuc to true whatever user id came back; isUserIdSuc separately reports
     * whether that id differs from "0". A null result throws on the toString call.
     */
    public void saveMiniGameLoginData(MiniGameLoginResult miniGameLoginResult) {
        LogUtils.d(miniGameLoginResult.toString());
        this.userId = miniGameLoginResult.getUser_id();
        this.isRegister = miniGameLoginResult.isIs_register();
        this.token = miniGameLoginResult.getToken();
        miniGameLoginSuc = true;
        LogUtils.d("saveMiniGameLoginData");
    }

    public void saveMiniGameConfigData(BaseConfigResult baseConfigResult) {
        LogUtils.d(baseConfigResult.toString());
        this.showBox = baseConfigResult.isShow_box();
        this.boxChannel = baseConfigResult.getBox_channel();
        this.showWithdraw = baseConfigResult.isShow_withdraw();
        this.withdrawUrl = baseConfigResult.getWithdraw_url();
        this.social_config = baseConfigResult.getSocial_config();
        miniGameConfigSuc = true;
    }

    /**
     * Success here means only that the box URL is non-empty: both null and "" leave gameBoxSuc
     * false.
     */
    public void saveGameBoxData(GameBoxResult gameBoxResult) {
        LogUtils.d(gameBoxResult.toString());
        gameBoxUrl = gameBoxResult.getBox_url();
        if (TextUtils.isEmpty(gameBoxUrl)) {
            gameBoxSuc = false;
        } else {
            gameBoxSuc = true;
        }
    }

    /**
     * Leaves config and game box data alone; userId returns to "0", so isUserIdSuc becomes false.
     */
    public void clearMiniGameLoginData() {
        userId = DEFAULT_PLAYER_ID;
        isRegister = false;
        token = null;
        miniGameLoginSuc = false;
    }

    public void clearGameBoxData() {
        gameBoxUrl = null;
        gameBoxSuc = false;
    }

    public boolean isDefaultPlayerId() {
        return DEFAULT_PLAYER_ID.equals(playerId);
    }

    public boolean isUserIdSuc() {
        return !DEFAULT_PLAYER_ID.equals(userId);
    }

    public String getPlayerId() {
        return playerId;
    }


    public String getUserId() {
        return userId;
    }


    /**
     * Unlike saveGameBoxData, this setter does not touch gameBoxSuc.
     */
    public void setGameBoxUrl(String gameBoxUrl) {
        this.gameBoxUrl = gameBoxUrl;
    }

    public String getGameBoxUrl() {
        return gameBoxUrl;
    }

    public String getToken() {
        return token;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public boolean isShowBox() {
        return showBox;
    }

    public boolean isShowWithdraw() {
        return showWithdraw;
    }

    public int getBoxChannel() {
        return boxChannel;
    }

    public String getWithdrawUrl() {
        return withdrawUrl;
    }

    public ArrayList<Map<String, Object>> getSocial_config() {
        return social_config;
    }

    public boolean isMiniGameLoginSuc() {
        return miniGameLoginSuc;
    }

    public boolean isMiniGameConfigSuc() {
        return miniGameConfigSuc;
    }

    public boolean isGameBoxSuc() {
        return gameBoxSuc;
    }

    /**
     * Called from the manager's onDestroy; it also resets the config data that setPlayerId keeps,
     * and sets boxChannel to -1.
     */
    public void clear() {
        playerId = DEFAULT_PLAYER_ID;
        miniGameLoginSuc = false;
        userId = "0";
        isRegister = false;
        token = null;
        miniGameConfigSuc = false;
        showBox = false;
        boxChannel = -1;
        showWithdraw = false;
        withdrawUrl = null;
        social_config = null;
        gameBoxSuc=false;
        gameBoxUrl=null;
    }

    private static class FunctionCacheHelperHolder {
        private static final FunctionCacheHelper instance = new FunctionCacheHelper();
    }
}
