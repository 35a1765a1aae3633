/*
 * Data object for the mini-game config response. It holds the game box and withdrawal flags, a box
 * channel, a withdrawal URL and per-channel social settings. The boolean fields default to false
 * and the int field to 0 when never set.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.entity;

import java.util.ArrayList;
import java.util.Map;

public class BaseConfigResult {

    /**
     * 是否显示游戏盒子
     */
    private boolean show_box;
    private int box_channel;

    /**
     * 是否显示提现
     */
    private boolean show_withdraw;
    private String withdraw_url;

    /**
     * 渠道配置
     */
    private ArrayList<Map<String, Object>> social_config;

    /**
     * BaseConfigHelper's game box path reads this getter directly from the returned result to
     * choose between login and the not-open failure.
     */
    public boolean isShow_box() {
        return show_box;
    }

    public void setShow_box(boolean show_box) {
        this.show_box = show_box;
    }

    public int getBox_channel() {
        return box_channel;
    }

    public void setBox_channel(int box_channel) {
        this.box_channel = box_channel;
    }

    public String getWithdraw_url() {
        return withdraw_url;
    }

    public void setWithdraw_url(String withdraw_url) {
        this.withdraw_url = withdraw_url;
    }

    public ArrayList<Map<String, Object>> getSocial_config() {
        return social_config;
    }

    public void setSocial_config(ArrayList<Map<String, Object>> social_config) {
        this.social_config = social_config;
    }

    /**
     * BaseConfigHelper's withdrawal path reads the cached flag in FunctionCacheHelper instead of
     * this getter.
     */
    public boolean isShow_withdraw() {
        return show_withdraw;
    }

    public void setShow_withdraw(boolean show_withdraw) {
        this.show_withdraw = show_withdraw;
    }

    /**
     * BaseConfigHelper logs this string at debug level after each successful fetch, so every
     * field, including the withdrawal URL, appears in the log.
     */
    @Override
    public String toString() {
        return "BaseConfigResult{" +
                "show_box=" + show_box +
                ", box_channel=" + box_channel +
                ", show_withdraw=" + show_withdraw +
                ", withdraw_url='" + withdraw_url + '\'' +
                ", social_config=" + social_config +
                '}';
    }
}
